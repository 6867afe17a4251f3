/*
 * Tests the SEO overview panel against a small crawl of three pages. crawl fills a package session
 * with analysed pages and their links, and overview builds the panel from a fresh plug-in and
 * updates it for that package. shown, row and text then read the panel's Swing tree back. The
 * first test checks the protocol counts, the visible issue groups in each display mode, and the
 * external link rows. The second registers a results table under the package id and checks that a
 * row's filter button narrows that table. All Swing work runs inside onEdt.
 */
package com.ralvilia.plugin.seo.overview;

import static com.ralvilia.plugin.seo.SeoDataProcessorTest.analyse;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.description;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.job;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.session;
import static com.ralvilia.plugin.seo.SwingTrees.all;
import static com.ralvilia.plugin.seo.SwingTrees.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crawler.app.gui.content.results.ResultsController;
import com.crawler.app.gui.content.results.table.ResultsTable;
import com.crawler.app.preview.PreviewProxy;
import com.desktop.app.TableRegistry;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.Plugin.UiComponent;
import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.core.ui.JobDetailsPanel;
import com.ralvilia.plugin.SEOPPlugin;
import com.ralvilia.plugin.seo.SeoDataProcessor;
import com.ralvilia.plugin.seo.SeoUiResources;
import com.ralvilia.plugin.seo.checker.ui.SeoCheckPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Container;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SeoOverviewPanelTest {

    @BeforeAll
    static void resources() {
        SeoUiResources.initialize();
    }

    /**
     * Crawls three pages into the package: a has no title, b answers 404, c answers 301 over https;
     * a and c link to other.example/x, a to third.example/y.
     */
    static JobPackageSession crawl(String pkg) throws Exception {
        // processedCount is static and shared across tests, so it is reset before this package's
        // pages are analysed.
        SeoDataProcessor.processedCount = 0;
        JobPackageSession session = session(pkg, "ov.example");
        // Every page ends with the same head tail: the description helper's output for 50, then
        // the closing head tag and one h1. Only the title markup differs from page to page.
        String head = description(50) + "</head><body><h1>Heading</h1>";
        // Each row holds a URL, a status code and the title markup. The empty third column leaves
        // page a with no title element.
        String[][] pages = {{"http://ov.example/a", "200", ""}, {"http://ov.example/b", "404", "<title>A title of fair length</title>"},
            {"https://ov.example/c", "301", "<title>A title of fair length</title>"}};
        List<UrlDownloadJob> jobs = new ArrayList<>();
        for (String[] p : pages) {
            UrlDownloadJob job = job(pkg, p[0], Integer.parseInt(p[1]), "text/html");
            jobs.add(job);
        }
        // Page a links to two external URLs and page c to one of them, so other.example/x is a
        // target twice.
        session.getUrlGraph().addLink(jobs.get(0).getUrl(), new URL("http://other.example/x"));
        session.getUrlGraph().addLink(jobs.get(0).getUrl(), new URL("http://third.example/y"));
        session.getUrlGraph().addLink(jobs.get(2).getUrl(), new URL("http://other.example/x"));
        for (int i = 0; i < pages.length; i++) {
            // analyse must return true for every page, and a job joins the session's job list only
            // after it has been analysed.
            assertTrue(analyse(jobs.get(i), "<html><head>" + pages[i][2] + head + "</body></html>"));
            session.getJobList().add(jobs.get(i));
        }
        return session;
    }

    static SeoOverviewPanel overview(String pkg) {
        // setJobPackageId must come before update so that the update reads this package.
        SeoOverviewPanel overview = (SeoOverviewPanel) new SEOPPlugin().getUiComponent(UiComponent.OVERALL_PANEL);
        overview.setJobPackageId(pkg);
        overview.update();
        return overview;
    }

    /** Visible groups (by title) with their visible rows (by label). */
    static Map<String, List<String>> shown(SeoOverviewPanel overview) {
        Map<String, List<String>> shown = new LinkedHashMap<>();
        // A LinkedHashMap keeps groups in tree order. Hidden groups are skipped, and inside a
        // visible group only visible rows are listed. The key is the group's TitledBorder title,
        // so any other border type fails the cast.
        for (IssueGroupPanel group : all(overview, IssueGroupPanel.class)) {
            if (group.isVisible()) {
                List<String> rows = new ArrayList<>();
                for (ResultFilterPanel row : all(group, ResultFilterPanel.class)) {
                    if (row.isVisible()) {
                        rows.add(row.model.getLabel());
                    }
                }
                shown.put(((TitledBorder) group.getBorder()).getTitle(), rows);
            }
        }
        return shown;
    }

    static ResultFilterPanel row(SeoOverviewPanel overview, SeoCheck check) {
        // Rows are matched by identity on their model, including hidden rows. get() throws if no
        // row carries the check.
        return all(overview, ResultFilterPanel.class).stream().filter(r -> r.model == check).findFirst().get();
    }

    static String text(Container c) {
        // The first text field under the container holds the shown value, such as a row's count.
        return all(c, JTextField.class).get(0).getText();
    }

    @Test
    void overviewShowsIssuesInBothModesAndTheProtocolAndExternalLinkTabs() throws Throwable {
        crawl("ov-show");
        onEdt(() -> {
            SeoOverviewPanel overview = overview("ov-show");

            Map<String, String> protocols = new LinkedHashMap<>(); // as the first update shows them
            for (FilterCountRow row : all(all(overview, ProtocolsPanel.class).get(0), FilterCountRow.class)) {
                protocols.put(all(row, JLabel.class).get(0).getText(), text(row));
            }
            // Two of the three URLs use http and one uses https. 2/3 shows as 66% and 1/3 as 33%.
            assertEquals(Map.of("HTTP: ", "2 (66%)", "HTTPS: ", "1 (33%)"), protocols);

            Map<String, List<String>> errorsOnly = Map.of(
                    "Status Codes", List.of("Error Codes - Client:", "Redirect Codes:"),
                    "Page Title", List.of("Missing Page Titles:", "Page Titles Too Short:"));
            // Map.equals compares contents only, so the insertion order of Map.of does not matter.
            // Groups and rows with nothing to report stay hidden in this mode.
            assertEquals(errorsOnly, shown(overview));
            assertEquals("1", text(row(overview, SeoCheck.ERROR_CODES_CLIENT)));
            assertEquals("1", text(row(overview, SeoCheck.TITLE_MISSING)));
            // The server-error row exists with a count of 0 even though errors-only mode hides it.
            assertEquals("0", text(row(overview, SeoCheck.ERROR_CODES_SERVER)));

            // In tree order, the first toggle is show-all and the second is errors-only.
            List<JToggleButton> modes = all(overview, JToggleButton.class); // show all, errors only
            assertTrue(modes.get(1).isSelected(), "errors-only is the starting mode");
            modes.get(0).doClick();
            Map<String, List<String>> everything = new LinkedHashMap<>();
            // The show-all expectation is built from the IssueGroup enum: every check of every
            // group, in enum order.
            for (IssueGroup group : IssueGroup.values()) {
                everything.put(group.getTitle(), Arrays.stream(group.getChecks()).map(SeoCheck::getLabel).toList());
            }
            assertEquals(everything, shown(overview));
            // Across all groups there are 16 checks.
            assertEquals(16, everything.values().stream().mapToInt(List::size).sum());
            modes.get(1).doClick();
            assertEquals(errorsOnly, shown(overview));

            // other.example/x is linked from two pages but appears as a single row, followed by
            // third.example/y.
            List<String> links = all(overview, LinkEndpointRow.class).stream().map(SeoOverviewPanelTest::text).toList();
            assertEquals(List.of("http://other.example/x", "http://third.example/y"), links);
        });
    }

    @Test
    void filterButtonsNarrowTheJobTableRegisteredForTheShownPackage() throws Throwable {
        JobPackageSession session = crawl("ov-filter");
        SEOPPlugin plugin = new SEOPPlugin();
        // The plug-in goes into the PluginsManager singleton before its panels are built.
        PluginsManager.getInstance().register(plugin);
        onEdt(() -> {
            JobDetailsPanel details = (JobDetailsPanel) plugin.getUiComponent(UiComponent.DETAILS_PANEL);
            ResultsTable table = ((SeoCheckPanel) plugin.getStatusPanel(new ResultsController(details), new PreviewProxy())).table;
            // The table is stored under the session id, which is the package the overview shows.
            TableRegistry.tables.put(session.getId(), table);
            table.refresh();
            // Before any filter is applied, all three crawled jobs are listed.
            assertEquals(3, table.getRowCount());
            SeoOverviewPanel overview = overview("ov-filter");

            // The first button in a row is its filter. For client errors it leaves only b, the
            // page that answered 404.
            all(row(overview, SeoCheck.ERROR_CODES_CLIENT), JButton.class).get(0).doClick();
            assertEquals(List.of("http://ov.example/b"), urls(table));
            // The second filter replaces the first rather than narrowing further, so only a, the
            // page with no title, remains.
            all(row(overview, SeoCheck.TITLE_MISSING), JButton.class).get(0).doClick();
            assertEquals(List.of("http://ov.example/a"), urls(table));
        });
    }

    /** URLs of the table's visible rows (the URL column is the third). */
    static List<String> urls(ResultsTable table) {
        List<String> urls = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            // Column index 2 holds the URL.
            urls.add((String) table.getValueAt(row, 2));
        }
        return urls;
    }
}
