// Stands in for the host's general helpers.
package com.solrevex.tools;

import java.io.IOException;
import java.io.InputStream;

public final class Tools {
    private Tools() {
    }

    public static byte[] readInputStream(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }
}
