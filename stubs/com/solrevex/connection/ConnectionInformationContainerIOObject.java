// Stands in for the host's object that carries a connection between operators.
package com.solrevex.connection;

import com.solrevex.operator.IOObject;

public class ConnectionInformationContainerIOObject implements IOObject {
    private final ConnectionInformation connectionInformation;

    public ConnectionInformationContainerIOObject(ConnectionInformation connectionInformation) {
        this.connectionInformation = connectionInformation;
    }

    public ConnectionInformation getConnectionInformation() {
        return connectionInformation;
    }
}
