package com.tormenex.core.wrappers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

/**
 * Calls the OpenAI API; its base address is the system property "openai.base.url"
 */
public final class OpenAIWrapper {

    private OpenAIWrapper() {
    }

    /**
     * POSTs the inputs as JSON to the API
     * @param apiKey the API key
     * @param path the API path, e.g. "/v1/completions"
     * @param map the inputs
     * @return the JSON reply
     * @throws IOException when the call fails; a reply that is not 2xx gives the API's error message
     */
    public static JsonObject post(String apiKey, String path, Map<String, Object> map) throws IOException {
        String baseUrl = System.getProperty("openai.base.url", "https://api.openai.com");
        HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl + path))
                .header("Authorization", "Bearer " + apiKey)
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(new Gson().toJson(map)))
                .build();
        HttpResponse<String> response;
        try {
            response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        JsonObject reply = JsonParser.parseString(response.body()).getAsJsonObject();
        if (response.statusCode() / 100 != 2) {
            throw new IOException(reply.getAsJsonObject("error").get("message").getAsString());
        }
        return reply;
    }
}
