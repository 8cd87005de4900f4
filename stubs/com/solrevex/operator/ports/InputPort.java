// Stands in for the host's input port: holds what its connected output port delivered; preconditions only serve the host's views.
package com.solrevex.operator.ports;

import com.solrevex.operator.IOObject;
import com.solrevex.operator.OperatorException;
import com.solrevex.operator.ports.metadata.SimplePrecondition;

public class InputPort {
    boolean connected;
    IOObject data;

    public boolean isConnected() {
        return connected;
    }

    public <T extends IOObject> T getData(Class<T> type) throws OperatorException {
        if (data == null) {
            throw new OperatorException("No data at input port");
        }
        return type.cast(data);
    }

    public void addPrecondition(SimplePrecondition precondition) {
    }
}
