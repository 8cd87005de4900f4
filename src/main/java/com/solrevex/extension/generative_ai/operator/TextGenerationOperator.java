/*
 * Generates text from a prompt through a remote language model and outputs it as a Document.
 * doWork forwards the connection and reads the API key from it. It takes the prompt from a
 * connected document, or else from the prompt parameter. It then sends the prompt with the chosen
 * model, a fixed temperature of 0.7 and the max-token limit, and wraps the returned text in a new
 * Document.
 */
package com.solrevex.extension.generative_ai.operator;

import com.tormenex.core.controller.RemoteLanguageModel;
import com.tormenex.core.model.input.LanguageModelInput;
import com.solrevex.connection.ConnectionInformationContainerIOObject;
import com.solrevex.extension.generative_ai.connection.OpenAIConnectionHandler;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TextGenerationOperator extends Operator {

    public static final String PARAMETER_PROMPT = "prompt";
    public static final String PARAMETER_MAX_TOKENS = "max_tokens";

    public static final String PARAMETER_MODEL = "model";


    /**
     * These are the model names offered in the model category; the default index 0 selects
     * "text-davinci-003".
     */
    public final static String[] PARAMETER_AVAILABLE_MODELS = {"text-davinci-003", "text-davinci-002", "text-curie-001", "text-babbage-001", "text-ada-001"};

    public InputPort conInput = getInputPorts().createPort("con", ConnectionInformationContainerIOObject.class);
    public InputPort docInput = getInputPorts().createPort("doc");
    public OutputPort docOutput = getOutputPorts().createPort("doc");
    public OutputPort conOutput = getOutputPorts().createPort("con");

    public TextGenerationOperator(OperatorDescription description) {
        super(description);

        // The doc input is optional: the port may stay unconnected, and when connected it should
        // carry a Document.
        docInput.addPrecondition(new SimplePrecondition(docInput, new MetaData(Document.class)) {
            @Override
            protected boolean isMandatory() {
                return false;
            }
        });

        // The connection passes through unchanged, and the doc output is declared to produce a
        // Document.
        getTransformer().addPassThroughRule(conInput, conOutput);
        getTransformer().addGenerationRule(docOutput, Document.class);

    }

    @Override
    public void doWork() throws OperatorException {
        ConnectionInformationContainerIOObject conObject = conInput.getData(ConnectionInformationContainerIOObject.class);
        conOutput.deliver(conObject);

        // The lookup key becomes "openai.api_key", tied to the handler's group and parameter
        // constants.
        String groupKey = OpenAIConnectionHandler.GROUP_KEY + ".";
        String apiKey = conObject.getConnectionInformation().getConfiguration().getParameter(groupKey + OpenAIConnectionHandler.PARAMETER_API_KEY).getValue();

        String prompt;

        // A connected document takes precedence over the prompt parameter.
        if (docInput.isConnected()) {
            Document d = docInput.getData(Document.class);
            prompt = d.getTransformedText();
        } else {
            prompt = getParameterAsString(PARAMETER_PROMPT);
        }

        RemoteLanguageModel langModel = new RemoteLanguageModel(apiKey, "openai");

        // The temperature is fixed at 0.7 in the builder below and is not exposed as a parameter.
        LanguageModelInput langInput = new LanguageModelInput.Builder(prompt)
                .setModel(getParameterAsString(PARAMETER_MODEL))
                .setTemperature(0.7f)
                .setMaxTokens(getParameterAsInt(PARAMETER_MAX_TOKENS))
                .build();
        try {
            // Whatever generateText returns becomes the content of a new Document.
            docOutput.deliver(new Document(langModel.generateText(langInput)));
        } catch (IOException e) {
            // IO failures from the remote call surface as an OperatorException that keeps only the
            // message.
            throw new OperatorException(e.getMessage());
        }
    }

    @Override
    public List<ParameterType> getParameterTypes() {
        List<ParameterType> types = new ArrayList<>();

        types.add(new ParameterTypeCategory(PARAMETER_MODEL, "the model to use", PARAMETER_AVAILABLE_MODELS, 0));
        ParameterType prompt = new ParameterTypeString(PARAMETER_PROMPT, PARAMETER_PROMPT, false);
        prompt.registerDependencyCondition(new PortConnectedCondition(this, () -> docInput, true, false));
        types.add(prompt);
        // This accepts 1 up to Integer.MAX_VALUE, defaults to 250, and is passed unchanged to
        // setMaxTokens.
        types.add(new ParameterTypeInt(PARAMETER_MAX_TOKENS, "max tokens for in and output", 1, Integer.MAX_VALUE, 250));

        return types;
    }

}
