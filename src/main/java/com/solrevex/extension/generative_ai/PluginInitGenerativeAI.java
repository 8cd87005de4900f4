/*
 * Holds static lifecycle hooks for the generative AI plugin. Only the GUI hook does any work: it
 * registers a new OpenAI connection handler with the shared handler registry, and the other three
 * hooks are empty.
 */
package com.solrevex.extension.generative_ai;

import com.solrevex.connection.ConnectionHandlerRegistry;
import com.solrevex.extension.generative_ai.connection.OpenAIConnectionHandler;
import com.solrevex.gui.MainFrame;

public final class PluginInitGenerativeAI {
    private PluginInitGenerativeAI() {
    }

    public static void initPlugin() {

    }

    public static void initGui(MainFrame mainframe) {
        ConnectionHandlerRegistry.getInstance().registerHandler(new OpenAIConnectionHandler());
    }

    public static void initFinalChecks() { // NOSONAR

    }

    public static void initPluginManager() {

    }
}
