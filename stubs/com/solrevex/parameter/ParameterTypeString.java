// Stands in for the host's text parameter; it has no default.
package com.solrevex.parameter;

public class ParameterTypeString extends ParameterType {
    public ParameterTypeString(String key, String description, boolean optional) {
        super(key, null);
    }
}
