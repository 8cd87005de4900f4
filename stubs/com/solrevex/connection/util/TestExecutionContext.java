// Stands in for the host's context of a connection test.
package com.solrevex.connection.util;

public interface TestExecutionContext<T> {
}
