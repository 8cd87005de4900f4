// Stands in for the host's whole-number parameter.
package com.solrevex.parameter;

public class ParameterTypeInt extends ParameterType {
    public ParameterTypeInt(String key, String description, int min, int max, int defaultValue) {
        super(key, String.valueOf(defaultValue));
    }
}
