// Stands in for the host's choice parameter; its default is the default category's string.
package com.solrevex.parameter;

public class ParameterTypeCategory extends ParameterType {
    public ParameterTypeCategory(String key, String description, String[] categories, int defaultIndex) {
        super(key, categories[defaultIndex]);
    }
}
