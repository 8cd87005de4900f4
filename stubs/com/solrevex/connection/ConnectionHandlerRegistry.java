// Stands in for the host's registry of connection types: keeps each handler under its type.
package com.solrevex.connection;

import java.util.HashMap;
import java.util.Map;

public final class ConnectionHandlerRegistry {
    private static final ConnectionHandlerRegistry INSTANCE = new ConnectionHandlerRegistry();
    private final Map<String, ConnectionHandler> handlers = new HashMap<>();

    public static ConnectionHandlerRegistry getInstance() {
        return INSTANCE;
    }

    public void registerHandler(ConnectionHandler handler) {
        handlers.put(handler.getType(), handler);
    }

    public ConnectionHandler getHandler(String type) {
        return handlers.get(type);
    }
}
