// Stand-in for the crawler engine's HTTP status classes.
package de.phleisch.app.itsucks.io.http;

public enum HttpStatusCodeCategory {
    INFORMATIONAL, SUCCESS, REDIRECTION, CLIENT_ERROR, SERVER_ERROR, UNKNOWN;

    public static HttpStatusCodeCategory getCategory(int statusCode) {
        switch (statusCode / 100) {
            case 1: return INFORMATIONAL;
            case 2: return SUCCESS;
            case 3: return REDIRECTION;
            case 4: return CLIENT_ERROR;
            case 5: return SERVER_ERROR;
            default: return UNKNOWN;
        }
    }
}
