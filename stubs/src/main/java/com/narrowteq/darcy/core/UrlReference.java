// Stand-in for the host program's reference to a URL in the link graph.
package com.narrowteq.darcy.core;

import java.net.URL;

public class UrlReference {

    private final URL url;

    public UrlReference(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }

    // Compared by text: URL.equals would resolve host names.
    @Override
    public boolean equals(Object o) {
        return o instanceof UrlReference && url.toString().equals(((UrlReference) o).url.toString());
    }

    @Override
    public int hashCode() {
        return url.toString().hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
