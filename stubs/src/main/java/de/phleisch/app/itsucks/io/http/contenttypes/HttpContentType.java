// Stand-in for the crawler engine's content type of a response.
package de.phleisch.app.itsucks.io.http.contenttypes;

public class HttpContentType {

    private final String value;

    public HttpContentType(String value) {
        this.value = value == null ? "" : value.toLowerCase();
    }

    public boolean isText() {
        return value.startsWith("text/") || isHtml() || value.contains("xml");
    }

    public boolean isHtml() {
        return value.startsWith("text/html") || value.startsWith("application/xhtml");
    }

    @Override
    public String toString() {
        return value;
    }
}
