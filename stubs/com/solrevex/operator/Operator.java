// Stands in for the host's operator: ports and parameters; the transformer only serves the host's views.
package com.solrevex.operator;

import com.solrevex.operator.ports.InputPort;
import com.solrevex.operator.ports.OutputPort;
import com.solrevex.parameter.ParameterType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public abstract class Operator {
    private final Ports<InputPort> inputPorts = new Ports<>(InputPort::new);
    private final Ports<OutputPort> outputPorts = new Ports<>(OutputPort::new);
    private final Map<String, String> parameters = new HashMap<>();

    public Operator(OperatorDescription description) {
    }

    public Ports<InputPort> getInputPorts() {
        return inputPorts;
    }

    public Ports<OutputPort> getOutputPorts() {
        return outputPorts;
    }

    public Transformer getTransformer() {
        return new Transformer();
    }

    public abstract void doWork() throws OperatorException;

    public List<ParameterType> getParameterTypes() {
        return new ArrayList<>();
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public String getParameterAsString(String key) {
        if (parameters.containsKey(key)) {
            return parameters.get(key);
        }
        return getParameterTypes().stream().filter(type -> type.getKey().equals(key))
                .map(ParameterType::getDefaultValue).findFirst().orElse(null);
    }

    public int getParameterAsInt(String key) {
        return Integer.parseInt(getParameterAsString(key));
    }

    public static class Ports<P> {
        private final Supplier<P> factory;

        Ports(Supplier<P> factory) {
            this.factory = factory;
        }

        public P createPort(String name) {
            return factory.get();
        }

        public P createPort(String name, Class<? extends IOObject> type) {
            return factory.get();
        }
    }

    public static class Transformer {
        public void addPassThroughRule(InputPort input, OutputPort output) {
        }

        public void addGenerationRule(OutputPort output, Class<? extends IOObject> type) {
        }
    }
}
