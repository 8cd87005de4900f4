// Stands in for the host's result of a connection validation.
package com.solrevex.connection.util;

public class ValidationResult extends TestResult {
    private ValidationResult(String message) {
        super(message);
    }

    public static ValidationResult success(String message) {
        return new ValidationResult(message);
    }
}
