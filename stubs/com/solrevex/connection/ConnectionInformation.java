// Stands in for the host's connection: its configuration.
package com.solrevex.connection;

import com.solrevex.connection.configuration.ConnectionConfiguration;

public class ConnectionInformation {
    private final ConnectionConfiguration configuration;

    ConnectionInformation(ConnectionConfiguration configuration) {
        this.configuration = configuration;
    }

    public ConnectionConfiguration getConfiguration() {
        return configuration;
    }
}
