/*
 * Saves a session holding SEO statistics with XStreamEngine, opens it again and passes the copy to
 * plugin.load. It then checks that SeoStatsRegistry has the statistics under the package id, with
 * counts, link endpoints and code string intact, and that a session without SEO statistics
 * registers nothing.
 */
package com.ralvilia.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralvilia.core.XStreamEngine;
import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.plugin.seo.SeoStatsRegistry;
import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.ralvilia.plugin.seo.stats.Status;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SavedSessionTest {

    @Test
    void aSavedSessionOpensWithItsSeoStatisticsAndAnEmptyOneChangesNothing(@TempDir Path dir) throws Exception {
        SEOPPlugin plugin = new SEOPPlugin();
        plugin.init();

        JobPackageSession saved = new JobPackageSession("saved-1", "http://site.example/");
        // The stats id equals the session id, because the registry is later searched by that id.
        JobPackageSeoStats stats = new JobPackageSeoStats("saved-1");
        stats.getOverallStats().increment(Status.TITLE_MISSING);
        // Two increments, so 2 is expected after the round trip.
        stats.getOverallStats().increment(Status.TITLE_MISSING);
        stats.getOverallStats().getLinkEndpoints().add(new URL("http://other.example/x"), true, 3);
        // A fresh page's code string is "/", so appending 3001 must give "/3001/".
        stats.getJobSeoStats("http://site.example/", true).appendCode(3001);
        saved.getStatistics().addPluginStatistics("SEO", stats);
        File file = dir.resolve("session.xml").toFile();
        XStreamEngine.get().save(saved, file);

        // load gets the object read back from the file, not the saved one, so the assertions test
        // what survived serialisation.
        plugin.load((JobPackageSession) XStreamEngine.get().open(file));

        JobPackageSeoStats opened = SeoStatsRegistry.getInstance().getStats("saved-1", false);
        assertEquals(2, opened.getOverallStats().get(Status.TITLE_MISSING));
        assertEquals(1, opened.getOverallStats().getLinkEndpoints().size());
        assertEquals("/3001/", opened.getJobSeoStats("http://site.example/", false).getCodes());

        plugin.load(new JobPackageSession("empty-1", "x"));
        // getStats with false gives null for an id that was never registered, which is what shows
        // the empty session added nothing.
        assertNull(SeoStatsRegistry.getInstance().getStats("empty-1", false));
    }
}
