// Stands in for the host's condition that shows a parameter by a port's state; it only serves the host's views.
package com.solrevex.parameter.conditions;

import com.solrevex.operator.Operator;
import com.solrevex.operator.ports.InputPort;

import java.util.function.Supplier;

public class PortConnectedCondition {
    public PortConnectedCondition(Operator operator, Supplier<InputPort> port, boolean becomeMandatory, boolean connected) {
    }
}
