// Stands in for the host's error of an operator's run.
package com.solrevex.operator;

public class OperatorException extends Exception {
    public OperatorException(String message) {
        super(message);
    }
}
