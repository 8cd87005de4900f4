// Stands in for the host's connection configuration: its parameters under "group.name".
package com.solrevex.connection.configuration;

import java.util.Map;

public class ConnectionConfiguration {
    private final Map<String, ConfigurationParameter> parameters;

    ConnectionConfiguration(Map<String, ConfigurationParameter> parameters) {
        this.parameters = parameters;
    }

    public ConfigurationParameter getParameter(String key) {
        return parameters.get(key);
    }
}
