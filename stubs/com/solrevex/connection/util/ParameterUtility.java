// Stands in for the host's parameter helper; encryption of stored values is the host's and not done here.
package com.solrevex.connection.util;

import com.solrevex.connection.configuration.ConfigurationParameter;

public final class ParameterUtility {
    private ParameterUtility() {
    }

    public static Builder getCPBuilder(String key, boolean encrypted) {
        return () -> new ConfigurationParameter(key);
    }

    public interface Builder {
        ConfigurationParameter build();
    }
}
