// Stand-in for the host program's stream helpers.
package com.narrowteq.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class IoUtils {

    private IoUtils() {
    }

    public static String inputStreamToString(InputStream in) throws IOException {
        try (InputStream is = in) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
