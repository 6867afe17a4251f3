/*
 * Checks the SEO details panel for one analysed page that has a description, an h1 and an h2 but
 * no title. After applicationStart, the details panel from the plug-in is updated with that job.
 * The test then reads the tab titles and warning icons, the rows of the Page Title tab, and
 * selection by tab title. It also checks a right-click in empty table space and the reuse of one
 * CheckerResultRow across two properties.
 */
package com.ralvilia.plugin.seo.ui;

import static com.ralvilia.plugin.seo.SeoDataProcessorTest.analyse;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.description;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.job;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.session;
import static com.ralvilia.plugin.seo.SwingTrees.all;
import static com.ralvilia.plugin.seo.SwingTrees.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.gui.swing.StatusLabel;
import com.ralvilia.core.plugin.Plugin.UiComponent;
import com.ralvilia.plugin.SEOPPlugin;
import com.ralvilia.plugin.seo.SeoDataProcessor;
import com.ralvilia.plugin.seo.SeoUiResources;
import com.ralvilia.plugin.seo.report.view.table.ResultTable;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class SeoDetailsPanelTest {

    @Test
    void detailsShowOneTabPerResultWithItsWarningsAndSelectByType() throws Throwable {
        // processedCount is static and shared across tests, so it is reset before analysing.
        SeoDataProcessor.processedCount = 0;
        session("dt-1", "dt.example");
        UrlDownloadJob page = job("dt-1", "http://dt.example/a", 200, "text/html");
        assertTrue(analyse(page, "<html><head>" + description(50) + "</head><body><h1>Heading</h1><h2>Sub</h2></body></html>"));
        // The UI resources are initialised before the plug-in builds any panel.
        SeoUiResources.initialize();
        SEOPPlugin plugin = new SEOPPlugin();

        onEdt(() -> {
            plugin.applicationStart();
            SeoDetailsPanel details = (SeoDetailsPanel) plugin.getUiComponent(UiComponent.DETAILS_PANEL);
            details.update(page);
            JTabbedPane tabs = all(details, JTabbedPane.class).get(0);

            List<String> titles = new ArrayList<>();
            List<String> warned = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(tabs.getTitleAt(i));
                // StatusLabel.setWarning sets an icon only when warning, so a non-null icon marks
                // a warned tab. Any other tab component type fails the cast.
                if (((StatusLabel) tabs.getTabComponentAt(i)).getIcon() != null) {
                    warned.add(tabs.getTitleAt(i));
                }
            }
            assertEquals(List.of("Link", "Page Title", "Meta Description", "H1 Tags", "H2 Tags", "Content - <img> Tags",
                    "Inlinks", "Outlinks", "Internal Links", "External Links"), titles);
            // Only Page Title warns, because the page has no title element.
            assertEquals(List.of("Page Title"), warned);

            Map<String, Boolean> rows = new LinkedHashMap<>();
            // Tab 1 is Page Title. Each row is keyed by the text of its first label.
            for (CheckerResultRow row : all((Container) tabs.getComponentAt(1), CheckerResultRow.class)) {
                rows.put(all(row, JLabel.class).get(0).getText(), row.isWarning());
            }
            // With no title, Is Present and Length are flagged. Map.equals compares contents, not
            // order.
            assertEquals(Map.of("Is Present:", true, "Is Multiple:", false, "Length:", true, "H1 Occurence:", false), rows);

            // select finds a tab by its title. In the list above, H1 Tags is index 3 and Outlinks
            // is index 7.
            details.select("H1 Tags");
            assertEquals(3, tabs.getSelectedIndex());
            details.select("Outlinks");
            assertEquals(7, tabs.getSelectedIndex());

            // A right-click below the last row selects nothing and shows no popup.
            ResultTable table = all((Container) tabs.getComponentAt(1), ResultTable.class).get(0);
            // A synthetic right-button click at y 1000 lies below every row and is flagged as a
            // popup trigger. The selection must stay at -1.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 1000, 1, true, MouseEvent.BUTTON3));
            assertEquals(-1, table.getSelectedRow());

            // A pooled row that showed a warning hides its help button for a property with no status.
            CheckerResultRow row = new CheckerResultRow();
            // The first property carries a status and the second has none. After both, the help
            // button must be hidden, so a reused row must not keep the earlier warning state.
            row.showProperty(new CheckerResultProperty("Length", "0 characters", Status.TITLE_TOO_SHORT));
            row.showProperty(new CheckerResultProperty("Note", "text", null));
            assertFalse(row.helpButton.isVisible());
        });
    }
}
