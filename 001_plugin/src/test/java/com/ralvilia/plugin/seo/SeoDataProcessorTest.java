package com.ralvilia.plugin.seo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.ralvilia.plugin.seo.stats.Status;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.processing.DataChunk;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class SeoDataProcessorTest {

    static UrlDownloadJob job(String pkg, String url, int code, String type) throws Exception {
        UrlDownloadJob job = new UrlDownloadJob(new URL(url), pkg, pkg);
        job.getDataRetriever().setMetadata(new HttpMetadata(code, code + " X", type));
        return job;
    }

    /** Sends one page through the processor the way the engine does: supports, init, process. */
    static boolean analyse(UrlDownloadJob job, String html) {
        SeoDataProcessor processor = new SeoDataProcessor();
        if (!processor.supports(job)) {
            return false;
        }
        processor.init();
        processor.process(new DataChunk(html.getBytes(StandardCharsets.UTF_8)));
        return true;
    }

    @Test
    void pageWithoutDescriptionGetsItsCodesAndPackageCounts() throws Exception {
        SeoDataProcessor.processedCount = 0;
        UrlDownloadJob job = job("p-basic", "http://site.example/Some_Page", 200, "text/html");

        assertTrue(analyse(job, "<html><head><title>A title of fair length</title></head><body><h1>Heading</h1><h2>Sub</h2></body></html>"));

        String codes = SeoStatsRegistry.getInstance().getJobStats(job).getCodes();
        assertTrue(codes.contains("/2002/") && codes.contains("/2003/"), codes);
        assertTrue(codes.contains("/4001/"), codes);
        JobPackageSeoStats stats = SeoStatsRegistry.getInstance().getStats("p-basic", false);
        assertEquals(1, stats.getOverallStats().get(Status.DESCRIPTION_MISSING));
        assertEquals(1, stats.getOverallStats().get(Status.LINK_HAS_UNDERLINE));
    }
}
