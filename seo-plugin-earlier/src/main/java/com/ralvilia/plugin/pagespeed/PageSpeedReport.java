/*
 * Holds one PageSpeed run's outcome for the test that created it: the API result, a browsable
 * report link, and an error text.
 */
package com.ralvilia.plugin.pagespeed;

import com.google.api.services.pagespeedonline.model.Result;

public class PageSpeedReport {

    private Result result;
    private String reportUrl;
    private String error;
    final PageSpeedTest owner;

    public PageSpeedReport(PageSpeedTest owner) {
        this.owner = owner;
        error = "";
    }

    public void setResult(Result result) {
        this.result = result;
    }

    // Turns the API request URL into a link to the public PageSpeed Insights page
    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
        // Everything from the first "url=" to the end is kept, so "…?url=x&key=y" becomes the
        // Insights page plus "url=x&key=y"; with no match the raw request URL stays.
        int start = reportUrl.indexOf("url=");
        if (start > -1) {
            String relativeUrl = reportUrl.substring(start, reportUrl.length());
            this.reportUrl = "https://developers.google.com/speed/pagespeed/insights/?" + relativeUrl;
        }
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
