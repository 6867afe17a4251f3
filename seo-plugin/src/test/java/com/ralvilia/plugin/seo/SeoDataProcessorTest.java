/*
 * Provides helpers that other tests import statically: building a download job with given HTTP
 * metadata, passing HTML through SeoDataProcessor the way the engine does, and making a session
 * current. The first test checks per-page results and code strings, package counts, protocol
 * counts and external link endpoints. The second test checks status-code counting and the trial
 * limit of 24 pages.
 */
package com.ralvilia.plugin.seo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.core.Chains;
import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.core.session.SessionsManager;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.JobSeoStats;
import com.ralvilia.plugin.seo.stats.LinkEndpoint;
import com.ralvilia.plugin.seo.stats.OverallStats;
import com.ralvilia.plugin.seo.stats.Status;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.processing.DataChunk;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class SeoDataProcessorTest {

    public static UrlDownloadJob job(String pkg, String url, int code, String type) throws Exception {
        UrlDownloadJob job = new UrlDownloadJob(new URL(url), pkg, pkg);
        // The status line is the code plus " X". The second test shows that status codes are
        // counted from this metadata when only supports is called.
        job.getDataRetriever().setMetadata(new HttpMetadata(code, code + " X", type));
        return job;
    }

    /** Sends one page through the processor the way the engine does: supports, init, process. */
    public static boolean analyse(UrlDownloadJob job, String html) {
        SeoDataProcessor processor = new SeoDataProcessor();
        // When supports refuses, process never runs and false is returned, so callers assert true
        // to require that the page was accepted.
        if (!processor.supports(job)) {
            return false;
        }
        processor.init();
        // The whole page goes in as one UTF-8 chunk.
        processor.process(new DataChunk(html.getBytes(StandardCharsets.UTF_8)));
        return true;
    }

    /** Makes a new session (id = package id) the host's current one, with its start domain. */
    public static JobPackageSession session(String id, String baseDomain) {
        // The session id equals the package id the job helper uses. In the first test, links to
        // site.example land in Internal Links and links to other.example in External Links.
        JobPackageSession session = new JobPackageSession(id, "http://" + baseDomain + "/");
        session.getInitialDomains().add(baseDomain);
        SessionsManager.getInstance().setSession(session);
        return session;
    }

    public static String description(int length) {
        // For example, description(3) gives content='ddd' in a single-quoted meta tag.
        return "<meta name='description' content='" + "d".repeat(length) + "'>";
    }

    static Object property(JobSeoStats page, String type, String key) {
        CheckerResultProperty p = (CheckerResultProperty) page.get(type).getInfo().get(key);
        // Formats as the status name, a space and the message list, for example "TITLE_MISSING
        // [No]".
        return p.getStatus() + " " + p.getMessages();
    }

    @Test
    void pagesGetTheirResultsCodesPackageCountsProtocolsAndExternalEndpoints() throws Exception {
        // processedCount is static and counts toward the trial limit, so it is reset to keep
        // earlier tests' pages from using up the 24 allowed.
        SeoDataProcessor.processedCount = 0;
        JobPackageSession session = session("p-basic", "site.example");
        UrlDownloadJob first = job("p-basic", "http://site.example/Some_Page", 200, "text/html");
        UrlDownloadJob second = job("p-basic", "https://www.site.example/b", 200, "text/html");
        // Id 7 lets the endpoint's parent list be checked as [7].
        second.setId(7);
        // second gets two outlinks, one external and one internal, and two inlinks, which show up
        // as the Internal Links, External Links and Inlinks values below.
        session.getUrlGraph().addLink(second.getUrl(), new URL("http://other.example/x"));
        session.getUrlGraph().addLink(second.getUrl(), new URL("http://site.example/c"));
        session.getUrlGraph().addLink(new URL("http://site.example/parent"), second.getUrl());
        session.getUrlGraph().addLink(new URL("http://linking.example/p"), second.getUrl());

        assertTrue(analyse(first, "<html><head><title>A title of fair length</title></head><body><h1>Heading</h1><h2>Sub</h2></body></html>"));
        assertTrue(analyse(second, "<html><head>" + description(50) + "</head><body><h1>Heading</h1><h2>Sub</h2><img src='a.png'></body></html>"));

        JobSeoStats one = SeoStatsRegistry.getInstance().getJobStats(first);
        JobSeoStats two = SeoStatsRegistry.getInstance().getJobStats(second);
        // The keys come back in insertion order, which the List comparison requires.
        assertEquals(List.of("Link", "Page Title", "Meta Description", "H1 Tags", "H2 Tags", "Content - <img> Tags",
                "Links", "Inlinks", "Outlinks", "Internal Links", "External Links"), new ArrayList<>(two.getCheckersInfos().keySet()));
        // first has a title but no description, and an underscore and uppercase letters in its
        // path. second has a description but no title, and an img without alt.
        assertEquals("/2002/2003/4001/4004/", one.getCodes());
        assertEquals("/3001/3004/7012/", two.getCodes());
        assertEquals("TITLE_MISSING [No]", property(two, "Page Title", "Is Present"));
        assertEquals("CONTENT_IMG_MISSING_ALT [1]", property(two, "Content - <img> Tags", "Missing alt"));
        assertEquals("LINK_HAS_UPPERCASE [Yes]", property(one, "Link", "Uppercase chars"));
        assertEquals("TITLE_VALUE [http://site.example/c]", property(two, "Internal Links", "Value"));
        assertEquals("TITLE_VALUE [http://other.example/x]", property(two, "External Links", "Value"));
        // first has no outlinks in the graph, so its value list is empty.
        assertEquals("TITLE_VALUE []", property(one, "Outlinks", "Value"));
        assertEquals("TITLE_VALUE [http://site.example/parent, http://linking.example/p]", property(two, "Inlinks", "Value"));

        // Both jobs share package p-basic, so the overall counts hold both pages. TITLE_TOO_SHORT
        // is 1 because second has no title: zero characters is below the 15 that SeoRulesTest
        // shows as the lower bound.
        OverallStats stats = one.getParent().getOverallStats();
        assertEquals(1, stats.get(Status.TITLE_MISSING));
        assertEquals(1, stats.get(Status.DESCRIPTION_MISSING));
        assertEquals(1, stats.get(Status.TITLE_TOO_SHORT));
        assertEquals(1, stats.get(Status.LINK_HAS_UNDERLINE));
        // One http and one https job give one of each protocol, two in total.
        assertEquals(Map.of("HTTP", 1, "HTTPS", 1), stats.getProtocols());
        assertEquals(2, stats.getProtocolStatistics().getTotal());

        // Only the external outlink becomes an endpoint. The internal link to site.example/c does
        // not.
        assertEquals(1, stats.getLinkEndpoints().size());
        LinkEndpoint endpoint = (LinkEndpoint) stats.getLinkEndpoints().getMap().values().iterator().next();
        assertEquals("http://other.example/x", endpoint.getUrl().toString());
        assertEquals(List.of(7L), new ArrayList<>(endpoint.getParents()));
        assertTrue(endpoint.isExternal());
    }

    @Test
    void statusCodesAreCountedAndTheTwentyFifthPageIsRefusedInTrial() throws Exception {
        // Makes the trial premise explicit, since the limit applies only without a licence.
        assertFalse(Chains.instance.isFree(1301), "no licence: trial mode");
        SeoDataProcessor.processedCount = 0;
        int[] codes = {404, 503, 301};
        // Calls 1 to 3 use 404, 503 and 301 and the rest use 200. Every one of the 24 must be
        // accepted.
        for (int call = 1; call <= 24; call++) {
            int code = call <= codes.length ? codes[call - 1] : 200;
            UrlDownloadJob page = job("p-codes", "http://site.example/" + call, code, "text/html");
            assertTrue(new SeoDataProcessor().supports(page), "call " + call);
        }
        // The 25th page is refused, and although it is a 404 the client error count stays 1, so a
        // refused page is not counted.
        assertFalse(new SeoDataProcessor().supports(job("p-codes", "http://site.example/25", 404, "text/html")));

        OverallStats stats = SeoStatsRegistry.getInstance().getStats("p-codes", false).getOverallStats();
        assertEquals(1, stats.get(Status.ERROR_CODES_CLIENT));
        assertEquals(1, stats.get(Status.ERROR_CODES_SERVER));
        assertEquals(1, stats.get(Status.REDIRECT_CODES));
    }
}
