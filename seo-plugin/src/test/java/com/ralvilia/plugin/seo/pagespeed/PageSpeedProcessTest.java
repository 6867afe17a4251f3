/*
 * Runs the page speed process end to end against two local servers. A loopback HttpServer serves
 * the site, and PageSpeedServer's URL is passed in through the pagespeed.rootUrl system property.
 * runFor puts a session with one job into the SessionsManager and wraps the process in a
 * SpeedTestPanel. It then starts the process, polls its state, and reads the score label on the
 * EDT. The test scores a reachable page, then a missing one, and checks the state, the report and
 * the label's text and colour for each.
 */
package com.ralvilia.plugin.seo.pagespeed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.host.app.pagespeed.PageSpeedServer;
import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.core.session.SessionsManager;
import com.ralvilia.core.thread.XWorkerPool;
import com.ralvilia.core.thread.XWorkerTaskState;
import com.ralvilia.plugin.seo.SwingTrees;
import com.ralvilia.plugin.seo.ui.process.gst.SpeedTestPanel;
import com.sun.net.httpserver.HttpServer;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Color;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class PageSpeedProcessTest {

    /** Runs the test for the package whose first job is url, and waits for it to end. */
    static JLabel runFor(String url, PageSpeedProcess process) throws Throwable {
        JobPackageSession session = new JobPackageSession("speed", "speed");
        session.getJobList().add(new UrlDownloadJob(new URL(url), "speed", "speed"));
        SessionsManager.getInstance().setSession(session);
        SpeedTestPanel panel = new SpeedTestPanel(process);
        process.process();
        // The loop polls up to 200 times at 50 ms, about 10 seconds, and stops as soon as the
        // state leaves RUNNING. A process still running after that fails the state assertion
        // later.
        for (int i = 0; i < 200 && process.getState() == XWorkerTaskState.RUNNING; i++) {
            Thread.sleep(50);
        }
        JLabel[] score = new JLabel[1];
        // The second label in the result panel shows the score. A one-element array carries it out
        // of the lambda.
        SwingTrees.onEdt(() -> score[0] = SwingTrees.all(panel.resultPanel, JLabel.class).get(1));
        return score[0];
    }

    @Test
    void scoresTheFirstPageThroughTheServiceAndShowsTheErrorOfAPageItCannotFetch() throws Throwable {
        // Port 0 lets the system pick a free port, bound to loopback only.
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/", exchange -> {
            byte[] body = "<html><head><title>Fast page</title></head></html>".getBytes(StandardCharsets.UTF_8);
            // Only the root path answers 200. Any other path gets 404 with the same body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        System.setProperty("pagespeed.rootUrl", PageSpeedServer.start());
        String root = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
        try {
            PageSpeedProcess process = new PageSpeedProcess(new XWorkerPool());
            JLabel score = runFor(root, process);
            assertEquals(XWorkerTaskState.FINISHED, process.getState());
            int value = process.getReport().getScore();
            // The score comes from the service, so only its range is checked, not an exact value.
            assertTrue(value >= 85 && value <= 100, "score " + value);
            assertEquals(value + "/100", score.getText());
            assertEquals(new Color(0, 154, 45), score.getBackground());
            // The report's page URL carries the tested page as a url= query.
            assertTrue(process.getReport().getPageUrl().contains("url="));

            PageSpeedProcess failing = new PageSpeedProcess(new XWorkerPool());
            JLabel none = runFor(root + "gone.html", failing);
            // The 404 from the site ends the process in FINISHED_ERROR, and the error message must
            // mention 404.
            assertEquals(XWorkerTaskState.FINISHED_ERROR, failing.getState());
            assertTrue(failing.getReport().getErrorMessage().contains("404"), failing.getReport().getErrorMessage());
            assertEquals("N/A", none.getText());
            assertEquals(new Color(221, 75, 57), none.getBackground());
        } finally {
            // stop(0) shuts the site down at once, even if an assertion failed.
            site.stop(0);
        }
    }
}
