// Stand-in for the crawler engine's HTML parser (the plug-in only names it for its logger).
package de.phleisch.app.itsucks.processing.download.http.impl;

public class HtmlParser {
}
