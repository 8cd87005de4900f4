/*
 * Runs the generative AI plug-in against a local server that OpenAIStandIn starts with the key
 * "sk-test", by pointing the "openai.base.url" system property at that server's port. Each test
 * builds a text or image operator, hands it a connection through a throwaway output port, sets
 * parameters and calls doWork. The test then reads the results from the operator's output ports.
 * The setup is static and runs once, so every test shares the same server, property and
 * initialized plug-in.
 */
package com.solrevex.extension.generative_ai;

import com.solrevex.connection.ConnectionHandler;
import com.solrevex.connection.ConnectionHandlerRegistry;
import com.solrevex.connection.ConnectionInformation;
import com.solrevex.connection.ConnectionInformationContainerIOObject;
import com.solrevex.connection.util.TestExecutionContext;
import com.solrevex.extension.generative_ai.operator.GenerateImageOperator;
import com.solrevex.extension.generative_ai.operator.TextGenerationOperator;
import com.solrevex.extension.image_processing.ioobject.image.ImageIOObject;
import com.solrevex.gui.MainFrame;
import com.solrevex.operator.IOObject;
import com.solrevex.operator.IOObjectCollection;
import com.solrevex.operator.OperatorDescription;
import com.solrevex.operator.OperatorException;
import com.solrevex.operator.ports.InputPort;
import com.solrevex.operator.ports.OutputPort;
import com.solrevex.operator.text.Document;
import nu.pattern.OpenCV;
import openai.OpenAIStandIn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.opencv.core.Mat;

import java.io.IOException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class GenerativeAIPluginTest {

    /**
     * The key the server was started with; the last test shows that another key gets the API's
     * error reply.
     */
    private static final String KEY = "sk-test";

    @BeforeAll
    static void startPluginAndApi() throws IOException {
        OpenCV.loadLocally();
        System.setProperty("openai.base.url", "http://localhost:" + OpenAIStandIn.start(0, KEY).port());
        // These are the same four init steps, in the same order, that HostStart uses; they
        // register the "generative_ai:openai" handler that handler() looks up.
        PluginInitGenerativeAI.initPlugin();
        PluginInitGenerativeAI.initGui(new MainFrame());
        PluginInitGenerativeAI.initFinalChecks();
        PluginInitGenerativeAI.initPluginManager();
    }

    private static ConnectionHandler handler() {
        return ConnectionHandlerRegistry.getInstance().getHandler("generative_ai:openai");
    }

    /**
     * Connecting first is needed: deliver copies the object into the input port only when a target
     * is set, and the operator's getData on that port otherwise throws "No data at input port".
     */
    private static void feed(InputPort port, IOObject object) {
        OutputPort source = new OutputPort();
        source.connectTo(port);
        source.deliver(object);
    }

    /**
     * The parameter key is the group and the name joined by a dot, as
     * ConnectionConfigurationBuilder.withKeys stores it.
     */
    private static ConnectionInformationContainerIOObject connection(String key) {
        ConnectionInformation information = handler().createNewConnectionInformation("OpenAI");
        information.getConfiguration().getParameter("openai.api_key").setValue(key);
        return new ConnectionInformationContainerIOObject(information);
    }

    private static TextGenerationOperator textOperator(String key) {
        TextGenerationOperator text = new TextGenerationOperator(new OperatorDescription());
        feed(text.conInput, connection(key));
        text.setParameter(TextGenerationOperator.PARAMETER_PROMPT, "one two three four");
        return text;
    }

    private static GenerateImageOperator imageOperator(String key) {
        GenerateImageOperator image = new GenerateImageOperator(new OperatorDescription());
        feed(image.conInput, connection(key));
        image.setParameter(GenerateImageOperator.PARAMETER_PROMPT, "a red fox");
        return image;
    }

    private static String text(OutputPort port) {
        return ((Document) port.getData()).getTransformedText();
    }

    /**
     * Returns width then height, so the result compares directly with List.of(256, 256).
     */
    private static List<Integer> size(IOObject image) {
        Mat mat = ((ImageIOObject) image).getMat();
        return List.of(mat.width(), mat.height());
    }

    @Test
    void pluginStartRegistersTheOpenAIConnectionType() {
        assertEquals("generative_ai:openai", handler().getType());
    }

    @Test
    void connectionHoldsTheApiKeyAndPassesItsChecks() {
        ConnectionInformation information = handler().createNewConnectionInformation("OpenAI");
        assertNotNull(information.getConfiguration().getParameter("openai.api_key"));
        assertEquals("No test performed", handler().validate(information).getMessage());
        assertEquals("No test performed", handler().test(new TestExecutionContext<>() { }).getMessage());
    }

    /**
     * The expected reply holds the prompt's words in reverse order, cut to the three tokens that
     * max tokens allows: "one two three four" gives "four three two".
     */
    @Test
    void textGenerationCompletesThePromptWithinMaxTokens() throws OperatorException {
        TextGenerationOperator text = textOperator(KEY);
        text.setParameter(TextGenerationOperator.PARAMETER_MAX_TOKENS, "3");
        text.doWork();
        assertEquals("four three two", text(text.docOutput));
        assertNotNull(text.conOutput.getData());
    }

    @Test
    void generateImageDeliversOneImageOfTheChosenSize() throws OperatorException {
        GenerateImageOperator image = imageOperator(KEY);
        image.setParameter(GenerateImageOperator.PARAMETER_SIZE, "256x256");
        image.doWork();
        assertEquals(List.of(256, 256), size(image.imgOutput.getData()));
        assertNotNull(image.conOutput.getData());
    }

    /**
     * The prompt parameter is still "one two three four", yet the expected reply reverses "alpha
     * beta", so the document's text is what gets sent.
     */
    @Test
    void docInputReplacesThePrompt() throws OperatorException {
        TextGenerationOperator text = textOperator(KEY);
        feed(text.docInput, new Document("alpha beta"));
        text.doWork();
        assertEquals("beta alpha", text(text.docOutput));
    }

    /**
     * With no size parameter set, each image is expected to be 1024 by 1024, and two images arrive
     * as one IOObjectCollection instead of a single image.
     */
    @Test
    void twoImagesGoOutAsACollectionOfTheDefaultSize() throws OperatorException {
        GenerateImageOperator image = imageOperator(KEY);
        image.setParameter(GenerateImageOperator.PARAMETER_NUMBER_OF_IMAGES, "2");
        image.doWork();
        IOObjectCollection images = (IOObjectCollection) image.imgOutput.getData();
        assertEquals(2, images.size());
        for (IOObject each : images) {
            assertEquals(List.of(1024, 1024), size(each));
        }
    }

    /**
     * OpenAIWrapper turns the non-2xx reply into an IOException carrying the API's error message;
     * each operator must rethrow that message as an OperatorException and still deliver its
     * connection output.
     */
    @Test
    void wrongKeyFailsEachOperatorWithTheApiMessageAndPassesTheConnectionOn() {
        TextGenerationOperator text = textOperator("sk-wrong");
        GenerateImageOperator image = imageOperator("sk-wrong");
        assertEquals("Incorrect API key provided.", assertThrows(OperatorException.class, text::doWork).getMessage());
        assertEquals("Incorrect API key provided.", assertThrows(OperatorException.class, image::doWork).getMessage());
        assertNotNull(text.conOutput.getData());
        assertNotNull(image.conOutput.getData());
    }
}
