// Stand-in for the crawler engine's HTTP metadata of one download.
package de.phleisch.app.itsucks.io.http.impl;

import de.phleisch.app.itsucks.io.Metadata;
import de.phleisch.app.itsucks.io.http.contenttypes.HttpContentType;

public class HttpMetadata extends Metadata {

    private final int statusCode;
    private final String statusLine;
    private final HttpContentType contentType;

    /** statusLine is the code and reason, e.g. "404 Not Found". */
    public HttpMetadata(int statusCode, String statusLine, String contentType) {
        this.statusCode = statusCode;
        this.statusLine = statusLine;
        this.contentType = contentType == null ? null : new HttpContentType(contentType);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public HttpContentType getContentType() {
        return contentType;
    }
}
