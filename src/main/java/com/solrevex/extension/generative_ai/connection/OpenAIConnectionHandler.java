/*
 * Defines the OpenAI connection type. It builds new connection entries that carry one API key
 * parameter, grouped under the openai key and tagged with this handler's type string. Validation
 * and tests report success without inspecting anything. The operators later read the key back by
 * joining the group and parameter names with a dot.
 */
package com.solrevex.extension.generative_ai.connection;

import com.solrevex.connection.ConnectionHandler;
import com.solrevex.connection.ConnectionInformation;
import com.solrevex.connection.ConnectionInformationBuilder;
import com.solrevex.connection.configuration.ConfigurationParameter;
import com.solrevex.connection.configuration.ConnectionConfiguration;
import com.solrevex.connection.configuration.ConnectionConfigurationBuilder;
import com.solrevex.connection.util.ParameterUtility;
import com.solrevex.connection.util.TestExecutionContext;
import com.solrevex.connection.util.TestResult;
import com.solrevex.connection.util.ValidationResult;

import java.util.ArrayList;
import java.util.List;

public class OpenAIConnectionHandler implements ConnectionHandler {

    /**
     * The operators look this up as "openai.api_key", so renaming either constant breaks their key
     * lookup.
     */
    public static final String PARAMETER_API_KEY = "api_key";
    public static final String GROUP_KEY = "openai";

    private static final OpenAIConnectionHandler INSTANCE = new OpenAIConnectionHandler();

    public static OpenAIConnectionHandler getINSTANCE() {
        return INSTANCE;
    }

    public ConnectionInformation createNewConnectionInformation(String name) {
        List<ConfigurationParameter> configurationList = new ArrayList<>();
        configurationList.add(ParameterUtility.getCPBuilder(PARAMETER_API_KEY, true).build());
        // The configuration is tagged with getType(), so every entry created here carries the
        // "generative_ai:openai" type string.
        ConnectionConfiguration config = new ConnectionConfigurationBuilder(name, getType()).withDescription("Connection to the OpenAI API").withKeys(GROUP_KEY, configurationList).build();
        return new ConnectionInformationBuilder(config).build();
    }


    public void initialize() {

    }

    public boolean isInitialized() {
        return false;
    }

    public String getType() {
        return "generative_ai:openai";
    }

    @Override
    public ValidationResult validate(ConnectionInformation object) {
        // Every connection passes here; no field, the API key included, is read.
        return ValidationResult.success("No test performed");
    }

    public TestResult test(TestExecutionContext<ConnectionInformation> testContext) {
        return ValidationResult.success("No test performed");
    }
}
