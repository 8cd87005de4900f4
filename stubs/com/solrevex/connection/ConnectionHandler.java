// Stands in for the host's connection type, which a plug-in implements.
package com.solrevex.connection;

import com.solrevex.connection.util.TestExecutionContext;
import com.solrevex.connection.util.TestResult;
import com.solrevex.connection.util.ValidationResult;

public interface ConnectionHandler {
    String getType();

    ConnectionInformation createNewConnectionInformation(String name);

    ValidationResult validate(ConnectionInformation object);

    TestResult test(TestExecutionContext<ConnectionInformation> testContext);
}
