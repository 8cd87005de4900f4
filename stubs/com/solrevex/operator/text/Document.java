// Stands in for the host's text plug-in's document.
package com.solrevex.operator.text;

import com.solrevex.operator.IOObject;

public class Document implements IOObject {
    private final String text;

    public Document(String text) {
        this.text = text;
    }

    public String getTransformedText() {
        return text;
    }
}
