// Stands in for the host's output port: keeps what is delivered and hands it on to the connected input port.
package com.solrevex.operator.ports;

import com.solrevex.operator.IOObject;

public class OutputPort {
    private InputPort target;
    private IOObject data;

    public void connectTo(InputPort input) {
        target = input;
        input.connected = true;
    }

    public void deliver(IOObject object) {
        data = object;
        if (target != null) {
            target.data = object;
        }
    }

    public IOObject getData() {
        return data;
    }
}
