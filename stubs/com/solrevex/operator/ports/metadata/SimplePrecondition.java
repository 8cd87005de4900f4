// Stands in for the host's port precondition; it only serves the host's views.
package com.solrevex.operator.ports.metadata;

import com.solrevex.operator.ports.InputPort;

public class SimplePrecondition {
    public SimplePrecondition(InputPort port, MetaData metaData) {
    }

    protected boolean isMandatory() {
        return true;
    }
}
