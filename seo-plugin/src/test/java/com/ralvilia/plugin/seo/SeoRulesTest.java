/*
 * Pins the length bounds of link, title, meta description, H1 and H2 by analysing pages on each
 * side of every bound. It also checks that a title repeated as the H1 is reported and counted, how
 * a page's code string is built, that link endpoints merge by URL, and the export file name
 * format. It reuses SeoDataProcessorTest's helpers.
 */
package com.ralvilia.plugin.seo;

import static com.ralvilia.plugin.seo.SeoDataProcessorTest.analyse;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.description;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.job;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.session;
import static com.ralvilia.plugin.seo.stats.Status.DESCRIPTION_TOO_LONG;
import static com.ralvilia.plugin.seo.stats.Status.DESCRIPTION_TOO_SHORT;
import static com.ralvilia.plugin.seo.stats.Status.H1_TOO_LONG;
import static com.ralvilia.plugin.seo.stats.Status.H1_TOO_SHORT;
import static com.ralvilia.plugin.seo.stats.Status.H2_TOO_SHORT;
import static com.ralvilia.plugin.seo.stats.Status.LINK_TOO_LONG;
import static com.ralvilia.plugin.seo.stats.Status.OK;
import static com.ralvilia.plugin.seo.stats.Status.TITLE_TOO_LONG;
import static com.ralvilia.plugin.seo.stats.Status.TITLE_TOO_SHORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.plugin.seo.export.pdf.ExportFile;
import com.ralvilia.plugin.seo.stats.CheckerResult;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.ralvilia.plugin.seo.stats.JobSeoStats;
import com.ralvilia.plugin.seo.stats.LinkEndpoint;
import com.ralvilia.plugin.seo.stats.LinkEndpoints;
import com.ralvilia.plugin.seo.stats.OverallStats;
import com.ralvilia.plugin.seo.stats.Status;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class SeoRulesTest {

    /**
     * This order fixes the order of the list lengths returns and of every expected list below.
     */
    static final List<String> MEASURED = List.of("Link", "Page Title", "Meta Description", "H1 Tags", "H2 Tags");

    /** Analyses one page; gives the "Length" status of the link, title, description, H1 and H2. */
    static List<Status> lengths(String url, int title, int description, String headings) throws Exception {
        UrlDownloadJob page = job("r-len", url, 200, "text/html");
        // The headings argument is inserted as written, so an empty string means the page has no
        // H1 and no H2.
        assertTrue(analyse(page, "<html><head><title>" + "t".repeat(title) + "</title>" + description(description)
                + "</head><body>" + headings + "</body></html>"));
        JobSeoStats stats = SeoStatsRegistry.getInstance().getJobStats(page);
        List<Status> found = new ArrayList<>();
        for (String type : MEASURED) {
            // Each of the five results must carry a "Length" property.
            found.add(((CheckerResultProperty) stats.get(type).getInfo().get("Length")).getStatus());
        }
        return found;
    }

    @Test
    void lengthBoundsOfLinkTitleDescriptionAndHeadings() throws Exception {
        // Resets the shared trial counter so the four pages here are accepted.
        SeoDataProcessor.processedCount = 0;
        session("r-len", "r.example");
        String base = "http://r.example/";
        String link115 = base + "u".repeat(115 - base.length());

        // The bounds are title 14 short and 15 OK, description 39 short and 40 OK. With no H1 the
        // length reports H1_TOO_SHORT, and with no H2 it reports OK while H2_MISSING is counted.
        assertEquals(List.of(LINK_TOO_LONG, TITLE_TOO_SHORT, DESCRIPTION_TOO_SHORT, H1_TOO_SHORT, OK),
                lengths(link115 + "u", 14, 39, ""));
        // A one-character H1 passes, but an empty H2 element reports H2_TOO_SHORT.
        assertEquals(List.of(OK, OK, OK, OK, H2_TOO_SHORT),
                lengths(link115, 15, 40, "<h1>h</h1><h2></h2>"));
        // 65 for title and H1 and 156 for description are the largest lengths still OK.
        assertEquals(List.of(OK, OK, OK, OK, OK),
                lengths(base + "c", 65, 156, "<h1>" + "h".repeat(65) + "</h1><h2>sub</h2>"));
        // One character more, 66 and 157, gives the "too long" statuses.
        assertEquals(List.of(OK, TITLE_TOO_LONG, DESCRIPTION_TOO_LONG, H1_TOO_LONG, OK),
                lengths(base + "d", 66, 157, "<h1>" + "h".repeat(66) + "</h1><h2>sub</h2>"));

        // Across the four pages each listed status occurs on exactly one page. H2_MISSING comes
        // only from the first page, which had no headings.
        OverallStats counts = SeoStatsRegistry.getInstance().getStats("r-len", false).getOverallStats();
        for (Status counted : List.of(LINK_TOO_LONG, TITLE_TOO_SHORT, TITLE_TOO_LONG, DESCRIPTION_TOO_SHORT,
                DESCRIPTION_TOO_LONG, H1_TOO_SHORT, H1_TOO_LONG, H2_TOO_SHORT, Status.H2_MISSING)) {
            assertEquals(1, counts.get(counted), counted.name());
        }
    }

    @Test
    void aTitleFoundAsAnH1ReplacesTheNoOccurrenceAndIsCounted() throws Exception {
        SeoDataProcessor.processedCount = 0;
        session("r-h1", "h.example");
        UrlDownloadJob page = job("r-h1", "http://h.example/", 200, "text/html");
        // The title text and the H1 text are identical.
        assertTrue(analyse(page, "<html><head><title>Same words here</title></head><body><h1>Same words here</h1></body></html>"));

        CheckerResult title = SeoStatsRegistry.getInstance().getJobStats(page).get("Page Title");
        assertEquals(Status.TITLE_H1, ((CheckerResultProperty) title.getInfo().get("H1 Occurence")).getStatus());
        // The title result must have exactly five properties, with H1 Occurence holding TITLE_H1.
        assertEquals(5, title.getInfo().size());
        assertEquals(1, SeoStatsRegistry.getInstance().getStats("r-h1", false).getOverallStats().get(Status.TITLE_H1));
    }

    @Test
    void theCodeStringIsASlashThenEachCodeOfTheAddedResults() {
        JobSeoStats page = new JobPackageSeoStats("r-codes").getJobSeoStats("http://r.example/", true);
        // A page with no results has the code string "/".
        assertEquals("/", page.getCodes());
        CheckerResult title = new CheckerResult("Page Title");
        title.add(new CheckerResultProperty("Value", Status.TITLE_VALUE));
        title.add(new CheckerResultProperty("Is Present", "No", Status.TITLE_MISSING));
        title.add(new CheckerResultProperty("Is Multiple", "No", OK));
        title.add(new CheckerResultProperty("Length", "0 characters", TITLE_TOO_SHORT));
        CheckerResult link = new CheckerResult("Link");
        link.add(new CheckerResultProperty("Length", "120 characters", LINK_TOO_LONG));
        page.add(title);
        page.add(link);
        // Five properties give three codes. Value and the OK "Is Multiple" add none, and the codes
        // follow the order in which the results and their properties were added.
        assertEquals("/3001/3004/2001/", page.getCodes());
    }

    @Test
    void aLinkEndpointIsKeptOncePerUrlWithAllItsParents() throws Exception {
        LinkEndpoints endpoints = new LinkEndpoints();
        endpoints.add(new URL("http://other.example/x"), true, 4);
        // The same URL with parent 9 joins the existing endpoint instead of creating one, so the
        // size stays 2 after the third URL.
        endpoints.add(new URL("http://other.example/x"), true, 9);
        endpoints.add(new URL("http://other.example/y"), true, 4);
        assertEquals(2, endpoints.size());
        // Taking the first map value as x relies on the map keeping insertion order.
        LinkEndpoint x = (LinkEndpoint) endpoints.getMap().values().iterator().next();
        assertEquals("http://other.example/x", x.getUrl().toString());
        // The parents keep the order they were added in.
        assertEquals(List.of(4L, 9L), new ArrayList<>(x.getParents()));
    }

    @Test
    void theExportFileIsNamedAfterTheJobWithATimestamp() {
        // Brackets the call in time so that the timestamp in the name can be checked to lie
        // between the two readings.
        long before = System.currentTimeMillis();
        String name = new ExportFile("My Site/a").getFileName();
        long after = System.currentTimeMillis();
        // "My Site/a" must become "My_Site_a": both the space and the slash are replaced with an
        // underscore.
        Matcher m = Pattern.compile("My_Site_a-(\\d+)\\.pdf").matcher(name);
        assertTrue(m.matches(), name);
        long millis = Long.parseLong(m.group(1));
        assertTrue(before <= millis && millis <= after, name);
    }
}
