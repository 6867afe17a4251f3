// Stand-in for the PageSpeed service (Google PageSpeed Insights API v1): a loopback HTTP server for
// GET <root>pagespeedonline/v1/runPagespeed?url=... that fetches the URL itself and answers a v1
// Result whose score it computes from the response time and the page size it measured.
package com.host.app.pagespeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.HTMLElementName;
import net.htmlparser.jericho.Source;

public final class PageSpeedServer {

    private PageSpeedServer() {
    }

    /** Starts the server on a free loopback port and returns its root URL (ends with "/"). */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pagespeedonline/v1/runPagespeed", PageSpeedServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // Only the url parameter is read here; the real PageSpeed Insights v1 service also takes
        // options such as strategy and locale, which this stub ignores.
        String url = parameter(exchange.getRequestURI().getRawQuery(), "url");
        int status = 200;
        String json;
        if (url == null) {
            status = 400;
            json = error(status, "Required parameter: url");
        } else {
            try {
                long start = System.nanoTime();
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(20000);
                int code = c.getResponseCode();
                byte[] body = new byte[0];
                try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                    if (in != null) {
                        body = in.readAllBytes();
                    }
                }
                long millis = (System.nanoTime() - start) / 1000000;
                if (code >= 400) {
                    status = 400;
                    json = error(status, "Unable to fetch " + url + ": the page answered " + code + " " + c.getResponseMessage());
                } else {
                    // 100 less 1 point per 10 ms of response time and 1 point per 16 KB of page.
                    long score = Math.max(0, Math.min(100, 100 - millis / 10 - body.length / 16384));
                    Element title = new Source(new String(body, StandardCharsets.UTF_8)).getFirstElement(HTMLElementName.TITLE);
                    // The answer carries only kind, id, responseCode, title and score, unlike the
                    // real v1 result, which also holds fields such as pageStats and
                    // formattedResults and takes its score from rule checks on the page, not from
                    // timing one fetch.
                    json = "{\"kind\":\"pagespeedonline#result\",\"id\":" + quote(url) + ",\"responseCode\":" + code
                            + ",\"title\":" + quote(title == null ? "" : title.getTextExtractor().toString())
                            + ",\"score\":" + score + "}";
                }
            } catch (Exception e) {
                status = 500;
                json = error(status, "Unable to fetch " + url + ": " + e);
            }
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":" + quote(message) + "}}";
    }

    private static String parameter(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                b.append('\\').append(ch);
            } else if (ch < 0x20) {
                b.append(String.format("\\u%04x", (int) ch));
            } else {
                b.append(ch);
            }
        }
        return b.append('"').toString();
    }
}
