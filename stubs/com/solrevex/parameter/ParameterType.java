// Stands in for the host's parameter type: its key and default; conditions only serve the host's views.
package com.solrevex.parameter;

import com.solrevex.parameter.conditions.PortConnectedCondition;

public abstract class ParameterType {
    private final String key;
    private final String defaultValue;

    protected ParameterType(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void registerDependencyCondition(PortConnectedCondition condition) {
    }
}
