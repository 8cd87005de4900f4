/*
 * Generates images from a text prompt through a remote image model and outputs them as
 * OpenCV-backed image objects. doWork first forwards the connection and reads the API key from it.
 * It takes the prompt from a connected document, or else from the prompt parameter, and requests
 * the configured number and size of images. Each returned URL is downloaded to a temporary file,
 * decoded with OpenCV and added to a collection, which is unwrapped when it holds exactly one
 * image.
 */
package com.solrevex.extension.generative_ai.operator;

import com.tormenex.core.controller.RemoteImageModel;
import com.tormenex.core.model.input.ImageModelInput;
import com.solrevex.connection.ConnectionInformationContainerIOObject;
import com.solrevex.extension.generative_ai.connection.OpenAIConnectionHandler;
import com.solrevex.extension.image_processing.ioobject.image.ImageIOObject;
import com.solrevex.operator.IOObjectCollection;
import com.solrevex.operator.Operator;
import com.solrevex.operator.OperatorDescription;
import com.solrevex.operator.OperatorException;
import com.solrevex.operator.ports.InputPort;
import com.solrevex.operator.ports.OutputPort;
import com.solrevex.operator.ports.metadata.MetaData;
import com.solrevex.operator.ports.metadata.SimplePrecondition;
import com.solrevex.operator.text.Document;
import com.solrevex.parameter.ParameterType;
import com.solrevex.parameter.ParameterTypeCategory;
import com.solrevex.parameter.ParameterTypeInt;
import com.solrevex.parameter.ParameterTypeString;
import com.solrevex.parameter.conditions.PortConnectedCondition;
import com.solrevex.tools.TempFileTools;
import com.solrevex.tools.Tools;
import com.solrevex.tools.WebServiceTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.opencv.imgcodecs.Imgcodecs;

public class GenerateImageOperator extends Operator {

    public InputPort conInput = getInputPorts().createPort("con", ConnectionInformationContainerIOObject.class);
    public InputPort docInput = getInputPorts().createPort("doc");
    public OutputPort imgOutput = getOutputPorts().createPort("fil");
    public OutputPort conOutput = getOutputPorts().createPort("con");

    public static final String PARAMETER_PROMPT = "prompt";

    public static final String PARAMETER_SIZE = "size";

    /**
     * These are the choices for the size category; the default index 2 in getParameterTypes
     * selects "1024x1024".
     */
    public final static String[] PARAMETER_AVAILABLE_SIZES = {"256x256", "512x512", "1024x1024"};

    public static final String PARAMETER_NUMBER_OF_IMAGES = "number_of_images";

    public GenerateImageOperator(OperatorDescription description) {
        super(description);

        // Because isMandatory returns false, the doc port may stay unconnected; when it is
        // connected, a Document is expected.
        docInput.addPrecondition(new SimplePrecondition(docInput, new MetaData(Document.class)) {
            @Override
            protected boolean isMandatory() {
                return false;
            }
        });

        // In the metadata, the connection flows through unchanged and the image port is declared
        // to produce an ImageIOObject.
        getTransformer().addPassThroughRule(conInput, conOutput);
        getTransformer().addGenerationRule(imgOutput, ImageIOObject.class);

    }

    @Override
    public void doWork() throws OperatorException {
        ConnectionInformationContainerIOObject conObject = conInput.getData(ConnectionInformationContainerIOObject.class);
        // The connection is forwarded before the key lookup and the remote call.
        conOutput.deliver(conObject);

        // This builds the lookup key "openai.api_key" from the handler constants, so it must match
        // how the handler groups its parameter.
        String groupKey = OpenAIConnectionHandler.GROUP_KEY + ".";
        String apiKey = conObject.getConnectionInformation().getConfiguration().getParameter(groupKey + OpenAIConnectionHandler.PARAMETER_API_KEY).getValue();

        String prompt;

        // A connected doc port overrides the prompt parameter, and the document's transformed text
        // becomes the prompt.
        if (docInput.isConnected()) {
            Document d = docInput.getData(Document.class);
            prompt = d.getTransformedText();
        } else {
            prompt = getParameterAsString(PARAMETER_PROMPT);
        }

        RemoteImageModel imageModel = new RemoteImageModel(apiKey, "openai");

        ImageModelInput imageInput = new ImageModelInput.Builder(prompt)
                .setNumberOfImages(getParameterAsInt(PARAMETER_NUMBER_OF_IMAGES))
                .setImageSize(getParameterAsString(PARAMETER_SIZE))
                .build();

        try {
            List<String> images = imageModel.generateImages(imageInput);
            IOObjectCollection collection = new IOObjectCollection();
            // download each generated image into a temp file so OpenCV can read it
            for (String s : images) {
                byte[] fileBytes = Tools.readInputStream(WebServiceTools.openStreamFromURL(new URL(s)));
                // Each URL gets its own temporary file. The prefix and the .dump suffix don't
                // matter, because imread detects the format from the content.
                File file = TempFileTools.createTempFile("rm_file_", ".dump").toFile();
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(fileBytes);
                }
                collection.add(new ImageIOObject(Imgcodecs.imread(file.getAbsolutePath())));
            }
            // With exactly one image, the bare ImageIOObject is delivered. With zero or several,
            // the whole collection goes out, so downstream operators may receive either type.
            if (collection.size() == 1) {
                imgOutput.deliver(collection.getElement(0, false));
            } else {
                imgOutput.deliver(collection);
            }
        } catch (IOException e) {
            throw new OperatorException(e.getMessage());
        }
    }

    @Override
    public List<ParameterType> getParameterTypes() {
        List<ParameterType> types = new ArrayList<>();

        ParameterType prompt = new ParameterTypeString(PARAMETER_PROMPT, PARAMETER_PROMPT, false);
        // This makes the prompt parameter's availability depend on whether the doc port is
        // connected.
        prompt.registerDependencyCondition(new PortConnectedCondition(this, () -> docInput, false, false));
        types.add(prompt);
        types.add(new ParameterTypeCategory(PARAMETER_SIZE, PARAMETER_SIZE, PARAMETER_AVAILABLE_SIZES, 2));
        // At least one image is requested, and the default is 1.
        types.add(new ParameterTypeInt(PARAMETER_NUMBER_OF_IMAGES, "Number of images to create", 1, Integer.MAX_VALUE, 1));

        return types;
    }
}
