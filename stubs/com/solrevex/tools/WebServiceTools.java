// Stands in for the host's web helper.
package com.solrevex.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class WebServiceTools {
    private WebServiceTools() {
    }

    public static InputStream openStreamFromURL(URL url) throws IOException {
        return url.openStream();
    }
}
