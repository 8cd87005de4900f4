// Stands in for the host's connection parameter: a name and the value the user fills in.
package com.solrevex.connection.configuration;

public class ConfigurationParameter {
    private final String name;
    private String value;

    public ConfigurationParameter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
