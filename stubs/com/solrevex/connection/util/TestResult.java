// Stands in for the host's result of a connection test: its message.
package com.solrevex.connection.util;

public class TestResult {
    private final String message;

    protected TestResult(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
