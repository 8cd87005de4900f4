// Stands in for the host program: starts the plug-in, makes an OpenAI connection and runs Text Generation into Generate Image.
package com.solrevex;

import com.solrevex.connection.ConnectionHandler;
import com.solrevex.connection.ConnectionHandlerRegistry;
import com.solrevex.connection.ConnectionInformation;
import com.solrevex.connection.ConnectionInformationContainerIOObject;
import com.solrevex.connection.util.TestExecutionContext;
import com.solrevex.extension.generative_ai.PluginInitGenerativeAI;
import com.solrevex.extension.generative_ai.operator.GenerateImageOperator;
import com.solrevex.extension.generative_ai.operator.TextGenerationOperator;
import com.solrevex.extension.image_processing.ioobject.image.ImageIOObject;
import com.solrevex.gui.MainFrame;
import com.solrevex.operator.IOObject;
import com.solrevex.operator.IOObjectCollection;
import com.solrevex.operator.OperatorDescription;
import com.solrevex.operator.OperatorException;
import com.solrevex.operator.ports.OutputPort;
import com.solrevex.operator.text.Document;
import nu.pattern.OpenCV;
import org.opencv.core.Mat;

import java.util.List;

public final class HostStart {
    private HostStart() {
    }

    // Arguments: the API key, the prompt, the number of images.
    public static void main(String[] args) {
        OpenCV.loadLocally();
        PluginInitGenerativeAI.initPlugin();
        PluginInitGenerativeAI.initGui(new MainFrame());
        PluginInitGenerativeAI.initFinalChecks();
        PluginInitGenerativeAI.initPluginManager();

        ConnectionHandler handler = ConnectionHandlerRegistry.getInstance().getHandler("generative_ai:openai");
        ConnectionInformation connection = handler.createNewConnectionInformation("OpenAI");
        connection.getConfiguration().getParameter("openai.api_key").setValue(args[0]);
        System.out.println("Connection test: " + handler.test(new TestExecutionContext<>() { }).getMessage());

        TextGenerationOperator text = new TextGenerationOperator(new OperatorDescription());
        GenerateImageOperator image = new GenerateImageOperator(new OperatorDescription());
        text.setParameter(TextGenerationOperator.PARAMETER_PROMPT, args[1]);
        image.setParameter(GenerateImageOperator.PARAMETER_NUMBER_OF_IMAGES, args[2]);
        OutputPort retrieveConnection = new OutputPort();
        retrieveConnection.connectTo(text.conInput);
        text.docOutput.connectTo(image.docInput);
        text.conOutput.connectTo(image.conInput);
        retrieveConnection.deliver(new ConnectionInformationContainerIOObject(connection));
        try {
            text.doWork();
            image.doWork();
        } catch (OperatorException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }

        System.out.println("Text: " + ((Document) text.docOutput.getData()).getTransformedText());
        IOObject images = image.imgOutput.getData();
        for (IOObject each : images instanceof IOObjectCollection collection ? collection : List.of(images)) {
            Mat mat = ((ImageIOObject) each).getMat();
            System.out.println("Image: " + mat.width() + " x " + mat.height());
        }
    }
}
