/*
 * Drives the PDF export end to end through its dialog, then reads the produced PDF's text with
 * PdfReader and PdfTextExtractor to check crawl figures, issue lists and the optional All Jobs
 * table. A second test calls PdfRenderer's private formatValues and fillTemplate through
 * reflection to pin their HTML row output and placeholder filling. A third checks that the dialog
 * shows a job's chosen file path.
 */
package com.ralvilia.plugin.seo.export;

import static com.ralvilia.plugin.seo.SeoDataProcessorTest.analyse;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.job;
import static com.ralvilia.plugin.seo.SeoDataProcessorTest.session;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.core.settings.SettingKeys;
import com.app.core.settings.Settings;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.core.job.statistics.StatisticsMonitor;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.plugin.SEOPPlugin;
import com.ralvilia.plugin.seo.SeoDataProcessor;
import com.ralvilia.plugin.seo.SwingTrees;
import com.ralvilia.plugin.seo.export.pdf.ExportFile;
import com.ralvilia.plugin.seo.export.pdf.PdfRenderer;
import com.ralvilia.plugin.seo.export.pdf.model.IssueTable;
import com.ralvilia.plugin.seo.export.pdf.model.ReportRow;
import com.ralvilia.plugin.seo.export.pdf.model.ReportTable;
import com.ralvilia.plugin.seo.pdfexport.ExportPdfDialog;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Window;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PdfReportTest {

    /** Opens the export through PdfExporter, sets "Export also Finished Jobs", presses Export and reads the PDF's text. */
    static String export(JobPackageStatistics statistics, boolean finishedJobs) throws Throwable {
        // invokeLater lets the test thread keep polling for the dialog while the export runs on
        // the EDT, and does not wait for export to return.
        SwingUtilities.invokeLater(() -> PdfExporter.getInstance().export(statistics));
        ExportPdfDialog dialog = null;
        // Polls up to 100 times at 100 ms, about ten seconds. If no dialog appears, shown is null
        // and the tree search below fails the test.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof ExportPdfDialog && w.isShowing()) {
                    dialog = (ExportPdfDialog) w;
                }
            }
        }
        // An effectively final copy is needed for the lambdas.
        ExportPdfDialog shown = dialog;
        String[] file = new String[1];
        // Every Swing read and click runs on the EDT, and onEdt rethrows any failure to the test
        // thread.
        SwingTrees.onEdt(() -> {
            for (AbstractButton b : SwingTrees.all(shown, AbstractButton.class)) {
                if ("Export also Finished Jobs".equals(b.getText())) {
                    // The checkbox is found by its text. Setting it decides whether the All Jobs
                    // table is exported.
                    b.setSelected(finishedJobs);
                }
            }
            // The first text field holds the output path, and it is read before Export is pressed.
            file[0] = SwingTrees.all(shown, JTextField.class).get(0).getText();
            // The exact-text match keeps the "Export also Finished Jobs" checkbox from being taken
            // for the Export button. If there is no Export button, get throws.
            SwingTrees.all(shown, AbstractButton.class).stream().filter(b -> "Export".equals(b.getText())).findFirst().get().doClick();
        });
        String[] status = {""};
        // Polls the second label in tree order, taken as the status line, up to 300 times at 100
        // ms, about 30 seconds, until it starts with "Successfully".
        for (int i = 0; i < 300 && !status[0].startsWith("Successfully"); i++) {
            Thread.sleep(100);
            SwingTrees.onEdt(() -> status[0] = SwingTrees.all(shown, JLabel.class).get(1).getText());
        }
        // The dialog is disposed before the assertion, so a failed export does not leave it open.
        SwingUtilities.invokeAndWait(shown::dispose);
        assertTrue(status[0].startsWith("Successfully"), status[0]);
        PdfReader reader = new PdfReader(file[0]);
        StringBuilder text = new StringBuilder();
        // PDF page numbers start at 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    @Test
    void theReportHoldsTheCrawlFiguresAndTheAllJobsTableOnlyWhenAsked(@TempDir Path dir) throws Throwable {
        // Sends the export to the temporary directory, and turns off opening the file after
        // export.
        Settings.setString(SettingKeys.PDF_EXPORT_DIRECTORY, dir.toString());
        Settings.setBoolean(SettingKeys.PDF_OPEN_FILE, false);
        SEOPPlugin plugin = new SEOPPlugin();
        PluginsManager.getInstance().register(plugin);
        plugin.init();
        SeoDataProcessor.processedCount = 0;
        JobPackageSession session = session("pdf-1", "site.example");
        // Gives StatisticsMonitor this session's statistics before the pages are analysed.
        StatisticsMonitor.getInstance().setJobPackageStatistics(session.getStatistics());
        UrlDownloadJob home = job("pdf-1", "http://site.example/", 200, "text/html");
        UrlDownloadJob missing = job("pdf-1", "http://site.example/gone.html", 404, "text/html");
        UrlDownloadJob deep = job("pdf-1", "http://site.example/" + "deep/".repeat(20) + "page.html", 200, "text/html");
        // The é makes this URL appear under Non-ASCII chars.
        UrlDownloadJob cafe = job("pdf-1", "http://site.example/caf\u00e9.html", 200, "text/html");
        // Id 1 marks home, the page that links to the external URL listed under External Links.
        home.setId(1);
        session.getJobList().add(home);
        session.getJobList().add(missing);
        session.getJobList().add(deep);
        session.getJobList().add(cafe);
        session.getUrlGraph().addLink(home.getUrl(), new URL("http://elsewhere.example/page"));
        analyse(home, "<html><head><title>Home of the example site</title></head><body><h1>Home</h1></body></html>");
        // The 404 page has no title, so it counts as a client error and is listed under Missing
        // Page Titles.
        analyse(missing, "<html><body>Not here</body></html>");
        analyse(cafe, "<html><head><title>A page with an accent</title></head></html>");
        // The repeated phrase has 38 characters, so the title is 76 characters long, above 65, and
        // counted under Page Titles Too Long.
        analyse(deep, "<html><head><title>" + "A page deep down in the example site, ".repeat(2) + "</title></head></html>");

        String all = export(session.getStatistics(), true);
        assertTrue(all.contains("SEO Report: http://site.example/"), all);
        assertTrue(all.contains("Processed Files Number"), all);
        assertTrue(all.matches("(?s).*Error Codes - Client: 1.*Missing Page Titles: 1.*"), all);
        assertTrue(all.matches("(?s).*Missing Page Titles\\s+http://site.example/gone.html.*"), all);
        // Some issue table is empty, and the second test shows that an empty IssueTable renders as
        // this message.
        assertTrue(all.contains("No such issues were found."), all);
        assertTrue(all.matches("(?s).*Links Too Long: 1\\s+Total number of links that\\s+have too many characters\\..*"
                + "Page Titles Too Long: 1\\s+Total number of pages that\\s+contain a title with too many characters\\..*"), all);
        assertTrue(all.matches("(?s).*External Links\\s+http://elsewhere.example/page.*"), all);
        assertTrue(all.matches("(?s).*Non-ASCII chars\\s+http://site.example/caf\u00e9.html.*"), all);
        assertTrue(all.contains("All Jobs"), all);

        // Exporting again without finished jobs must leave out the All Jobs table.
        assertFalse(export(session.getStatistics(), false).contains("All Jobs"));
    }

    @Test
    void rowsOtherThanZeroAreMarkedAsErrorsAndAnEmptyTableGivesItsMessage() throws Exception {
        IssueTable empty = new IssueTable("empty");
        IssueTable issues = new IssueTable("issues");
        // In the expected output only rows whose value is not "0" get the errorline class, so "0"
        // stays plain and "404 Not Found" is marked.
        issues.addIssue("http://site.example/a", "0");
        issues.addIssue("http://site.example/b", "404 Not Found");
        ReportTable checks = new ReportTable();
        // A "0" row must render its details as a single space, so "hidden details" does not
        // appear.
        checks.addRow(new ReportRow("Clean:", "0", "hidden details"));
        checks.addRow(new ReportRow("Broken:", "3", "shown details"));
        ReportTable protocols = new ReportTable();
        // With highlighting off, the nonzero "5" is not marked. With details on, "(100%)" is kept.
        protocols.setHighlightErrors(false);
        protocols.setShowDetails(true);
        protocols.addRow(new ReportRow("HTTP", "5", "(100%)"));
        // A mutable copy is needed because formatValues replaces each entry with its rendered HTML
        // string.
        Map<String, Object> values = new HashMap<>(Map.of("empty", empty, "issues", issues, "checks", checks, "protocols", protocols));

        // Reflection reaches private methods, and setAccessible is required before invoke.
        Method format = PdfRenderer.class.getDeclaredMethod("formatValues", Map.class);
        format.setAccessible(true);
        format.invoke(new PdfRenderer(null), values);

        assertEquals("<span>No such issues were found.</span>", values.get("empty"));
        assertEquals("<tr><td>http://site.example/a</td><td>0</td></tr>"
                + "<tr class='errorline'><td>http://site.example/b</td><td>404 Not Found</td></tr>", values.get("issues"));
        assertEquals("<tr><td>Clean:</td><td>0</td><td> </td></tr>"
                + "<tr class='errorline'><td>Broken:</td><td>3</td><td>shown details</td></tr>", values.get("checks"));
        assertEquals("<tr><td>HTTP</td><td>5</td><td>(100%)</td></tr>", values.get("protocols"));

        // Placeholders take the form ${key}, and keys may contain dots. The StringBuilder is
        // filled in place, and the assertion reads it afterwards.
        StringBuilder template = new StringBuilder("<td>${jps.websiteName}</td><td>${b}</td>");
        Method fill = PdfRenderer.class.getDeclaredMethod("fillTemplate", StringBuilder.class, Map.class);
        fill.setAccessible(true);
        fill.invoke(new PdfRenderer(null), template, Map.of("jps.websiteName", "x", "b", "y"));
        assertEquals("<td>x</td><td>y</td>", template.toString());
    }

    @Test
    void aJobThatHasAFileShowsItsPathInTheDialog(@TempDir Path dir) throws Throwable {
        ExportFile job = new ExportFile("site");
        // The chosen file is set on the job before the dialog is built.
        job.setFile(dir.resolve("chosen.pdf").toFile());
        SwingTrees.onEdt(() -> {
            ExportPdfDialog dialog = new ExportPdfDialog(null, false);
            dialog.setJob(job);
            // setJob must put the file's absolute path into the dialog's first text field.
            assertEquals(job.getFile().getAbsolutePath(), SwingTrees.all(dialog, JTextField.class).get(0).getText());
            dialog.dispose();
        });
    }
}
