/*
 * Runs a PageSpeed Insights check on the first URL in the download queue as a worker-pool process.
 * run builds a Pagespeedonline client, records a public report link from the request URL, executes
 * the request and turns the score into the process result. Failures go into the report's error
 * text, and the state ends as FINISHED or FINISHED_ERROR. getUrl and getReport expose what the
 * last run used and produced.
 */
package com.ralvilia.plugin.pagespeed;

import com.ralvilia.core.process.ThirdPartyProcess;
import com.ralvilia.core.thread.XWorkerPool;
import com.ralvilia.core.thread.XWorkerTaskState;
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.pagespeedonline.Pagespeedonline;
import com.google.api.services.pagespeedonline.model.Result;

import com.ralvilia.app.ui.main.AppContext;
import com.ralvilia.app.util.AppSession;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

public class PageSpeedTest extends ThirdPartyProcess {

    public static final String PROCESS_NAME = "Speed Insights";
    public static final String PROVIDER_NAME = "Google";
    private String url;
    private PageSpeedReport report;
    private Result pageSpeedResult;

    public PageSpeedTest(XWorkerPool workerPool) {
        super(PROCESS_NAME, PROVIDER_NAME, workerPool);
    }

    public PageSpeedTest(String processName, String providerName, XWorkerPool workerPool) {
        super(processName, providerName, workerPool);
    }

    @Override
    public void run() {

        AppSession.getInstance().refresh();
        // The tested URL is the one of the first job in the current download queue
        url = ((UrlDownloadJob) AppContext.getInstance().getModel().getJobQueue().getFirstJob()).getUrl().toString();
        // Created before the request so getReport returns a report even when the request fails.
        report = new PageSpeedReport(this);

        try {
            NetHttpTransport httpTransport = GoogleNetHttpTransport.newTrustedTransport();
            JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            // The null third argument means no request initializer, so requests use the builder's
            // defaults.
            Pagespeedonline pagespeedonline = new Pagespeedonline.Builder(
                    httpTransport, jsonFactory, null).build();

            Pagespeedonline.Pagespeedapi.Runpagespeed pageSpeed = pagespeedonline.pagespeedapi().runpagespeed(url);
            // Built from the unsent request, so the link exists even if execute fails.
            report.setReportUrl(pageSpeed.buildHttpRequestUrl().toString());

            pageSpeedResult = pageSpeed.execute();

            report.setResult(pageSpeedResult);

            // A score of 87 gives the result text "87/100".
            result = pageSpeedResult.getScore() + "/100";
        } catch (GoogleJsonResponseException e) {
            String msg = "Unexpected exception.";
            // Uses the API's own error message when the response carries details, else the generic
            // text.
            if (e.getDetails() != null) {
                msg = e.getDetails().getMessage();
            }
            report.setError(msg);
            this.setState(XWorkerTaskState.FINISHED_ERROR);
            return;
        } catch (Exception e) {
            report.setError("Unexpected exception.");
            result = "Cannot run GoogleSpeedTest for: " + url;
            this.setState(XWorkerTaskState.FINISHED_ERROR);
            return;
        }

        this.setState(XWorkerTaskState.FINISHED);
    }

    public String getUrl() {
        return url;
    }

    public PageSpeedReport getReport() {
        return report;
    }

    @Override
    public void abort() {
        stop = true;
    }
}
