// Stand-in for the host program's URL helpers.
package com.narrowteq.util;

import java.net.URI;
import java.net.URL;

public final class UrlUtils {

    private UrlUtils() {
    }

    /** The URL, or null when the text is not one. */
    public static URL newURLSilent(String url) {
        try {
            return new URL(url);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getUriSchema(URI uri) {
        return uri.getScheme() == null ? "" : uri.getScheme();
    }

    /** The last two labels of the host ("www.site.example" gives "site.example"); an IP or a one-label host as it is. */
    public static String getBaseDomain(URL url) {
        String host = url.getHost().toLowerCase();
        if (host.matches("[0-9.]+") || host.indexOf('.') == host.lastIndexOf('.')) {
            return host;
        }
        int last = host.lastIndexOf('.');
        return host.substring(host.lastIndexOf('.', last - 1) + 1);
    }
}
