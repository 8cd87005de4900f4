// Stands in for the OpenAI API on this machine: completions and image generations, computed from each request.
package openai;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a local HTTP server that imitates completions and image generations. Each request's
 * Authorization header is checked against the API key, then a Job computes the reply, and
 * generated PNGs are kept in the images map and served back under /images/. Unlike the real API,
 * no model is used: completions return the prompt's words in reverse order, capped at max_tokens
 * words rather than tokens, and each image is one solid colour taken from the prompt's hash.
 */
public class OpenAIStandIn {
    private interface Job {
        Object answer(JsonObject request) throws IOException;
    }

    private final HttpServer server;
    private final Map<String, byte[]> images = new HashMap<>();

    private OpenAIStandIn(int port, String apiKey) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/v1/completions", exchange -> answer(exchange, apiKey, this::complete));
        server.createContext("/v1/images/generations", exchange -> answer(exchange, apiKey, this::generate));
        server.createContext("/images/", exchange -> {
            byte[] png = images.get(exchange.getRequestURI().getPath());
            send(exchange, png == null ? 404 : 200, png == null ? new byte[0] : png);
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        OpenAIStandIn api = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("OpenAI stand-in listening on http://localhost:" + api.port());
    }

    public static OpenAIStandIn start(int port, String apiKey) throws IOException {
        return new OpenAIStandIn(port, apiKey);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange, String apiKey, Job job) throws IOException {
        int status = 401;
        Object reply = error("Incorrect API key provided.");
        if (("Bearer " + apiKey).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            try {
                reply = job.answer(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
                status = 200;
            } catch (RuntimeException e) {
                status = 400;
                reply = error(String.valueOf(e.getMessage()));
            }
        }
        send(exchange, status, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static Object error(String message) {
        return Map.of("error", Map.of("message", message));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (exchange) {
            exchange.getResponseBody().write(body);
        }
    }

    private static String prompt(JsonObject request) {
        String prompt = request.has("prompt") ? request.get("prompt").getAsString().trim() : "";
        if (prompt.isEmpty()) {
            throw new IllegalArgumentException("A prompt is required.");
        }
        return prompt;
    }

    private Object complete(JsonObject request) {
        List<String> words = Arrays.asList(prompt(request).split("\\s+"));
        Collections.reverse(words);
        int maxTokens = request.has("max_tokens") ? request.get("max_tokens").getAsInt() : 16;
        String text = String.join(" ", words.subList(0, Math.min(maxTokens, words.size())));
        return Map.of("choices", List.of(Map.of("text", text)));
    }

    private Object generate(JsonObject request) throws IOException {
        int colour = prompt(request).hashCode() & 0xFFFFFF;
        String size = request.has("size") ? request.get("size").getAsString() : "1024x1024";
        Matcher matcher = Pattern.compile("(\\d+)x(\\d+)").matcher(size);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("The size must be WxH, not " + size + ".");
        }
        int width = Integer.parseInt(matcher.group(1));
        int height = Integer.parseInt(matcher.group(2));
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, colour);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] bytes = png.toByteArray();
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = request.has("n") ? request.get("n").getAsInt() : 1; i > 0; i--) {
            String path = "/images/" + images.size() + ".png";
            images.put(path, bytes);
            data.add(Map.of("url", "http://localhost:" + port() + path));
        }
        return Map.of("data", data);
    }
}
