/*
 * Checks that SeoCheckPanel's link and H1 columns give a CellData with a warning or OK icon for an
 * analysed page and null for a page never analysed. It also checks that SEOPPlugin's process
 * result string is that page's code string from the registry.
 */
package com.ralvilia.plugin.seo.checker.ui;

import static com.ralvilia.plugin.seo.SeoDataProcessorTest.analyse;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.job;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.session;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crawler.app.resources.ResourceKeys;
import com.crawler.app.resources.Resources;
import com.ralvilia.plugin.SEOPPlugin;
import com.ralvilia.plugin.seo.SeoDataProcessor;
import com.ralvilia.plugin.seo.SeoStatsRegistry;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class CheckResultColumnTest {

    /** The painted icons differ only by colour: the centre pixel tells them apart. */
    static int colour(Image image) {
        // The cast fails the test with ClassCastException for any image that is not a
        // BufferedImage, and the pixel must lie inside the image.
        return ((BufferedImage) image).getRGB(8, 8);
    }

    static int colour(Icon icon) {
        // Unwraps the ImageIcon so CellData icons and resource images are compared by the same
        // pixel.
        return colour(((ImageIcon) icon).getImage());
    }

    @Test
    void checkColumnsShowWarningOkOrNothingAndTheRowCodesAreTheProcessResult() throws Exception {
        SeoDataProcessor.processedCount = 0;
        session("col-1", "col.example");
        // "/Page" has an uppercase letter, so the link column warns, while the present "Heading"
        // H1 gives OK.
        UrlDownloadJob page = job("col-1", "http://col.example/Page", 200, "text/html");
        assertTrue(analyse(page, "<html><head><title>A title of fair length</title></head><body><h1>Heading</h1></body></html>"));
        // This job never goes through analyse, so it has no stats and its column value is null.
        UrlDownloadJob notAnalysed = job("col-1", "http://col.example/other", 200, "text/html");

        CellData link = (CellData) SeoCheckPanel.linkColumn.getValue(page, 0);
        CellData h1 = (CellData) SeoCheckPanel.h1Column.getValue(page, 0);
        assertEquals("Link", link.name);
        assertEquals(colour(Resources.getImage(ResourceKeys.WARNING)), colour(link.icon));
        assertEquals(colour(Resources.getImage(ResourceKeys.OK)), colour(h1.icon));
        assertNull(SeoCheckPanel.linkColumn.getValue(notAnalysed, 0));

        // The page has no description and no H2. A new SEOPPlugin is used without init, and its
        // result must equal the registry's code string for the page.
        assertEquals("/2003/4001/4004/6001/", new SEOPPlugin().getProcessResultString(page));
        assertEquals(SeoStatsRegistry.getInstance().getJobStats(page).getCodes(), new SEOPPlugin().getProcessResultString(page));
    }
}
