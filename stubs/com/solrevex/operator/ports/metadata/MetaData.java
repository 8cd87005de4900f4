// Stands in for the host's description of what a port expects; it only serves the host's views.
package com.solrevex.operator.ports.metadata;

public record MetaData(Class<?> type) {
}
