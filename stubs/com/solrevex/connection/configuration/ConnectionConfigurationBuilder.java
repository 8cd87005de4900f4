// Stands in for the host's configuration builder; name, type and description only serve the host's views.
package com.solrevex.connection.configuration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionConfigurationBuilder {
    private final Map<String, ConfigurationParameter> parameters = new HashMap<>();

    public ConnectionConfigurationBuilder(String name, String type) {
    }

    public ConnectionConfigurationBuilder withDescription(String description) {
        return this;
    }

    public ConnectionConfigurationBuilder withKeys(String group, List<ConfigurationParameter> keys) {
        keys.forEach(parameter -> parameters.put(group + "." + parameter.getName(), parameter));
        return this;
    }

    public ConnectionConfiguration build() {
        return new ConnectionConfiguration(parameters);
    }
}
