/*
 * Gathers everything the PDF template needs into ReportTable objects and hands them out as a flat
 * map keyed by placeholder name. All collection happens eagerly in the constructor: overview
 * figures from the statistics, per-issue counts from the SEO site, and one pass over the download
 * controller's jobs that files each URL into status-code tables, per-issue tables and the "afj"
 * table. buildReport() only wraps those same table objects in a fresh map.
 */
package com.ralvilia.plugin.pdf.render.model;

import com.ralvilia.app.util.Formats;
import com.ralvilia.app.ui.main.AppContext;
import com.ralvilia.app.ui.main.panel.jobs.JobFormatter;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.plugin.seo.overview.IssueType;
import com.ralvilia.plugin.seo.SeoSite;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the statistics, SEO results and job tables shown in the report.
 *
 */
public class ReportDataBuilder {

    private JobPackageStatistics statistics;
    private SeoSite jobPackage;

    private ReportMetadata metadata;
    private ReportTable overviewTable;
    private ReportTable seoTable;
    /**
     * Insertion-ordered map from table name to ReportTable: the three status tables come first,
     * then one table per remaining issue type, then "afj".
     */
    private Map errorTables;

    public ReportDataBuilder(JobPackageStatistics statistics, SeoSite jobPackage) {
        this.statistics = statistics;
        this.jobPackage = jobPackage;

        this.buildTables();
    }

    private void buildTables() {
        this.metadata = new ReportMetadata();

        metadata.setTitle(this.resolveSiteUrl());

        this.overviewTable = new ReportTable("overview");
        this.overviewTable.addValue("Process Start Time",
                Formats.formatDate(this.statistics.getStartTime()));
        this.overviewTable.addValue("Process Duration",
                Formats.formatDuration(this.statistics.getDuration()));
        this.overviewTable.addValue("Downloaded Size", Formats.formatSize(this.statistics.getDownloadedSize()));
        this.overviewTable.addValue("Processed Files Number", String.valueOf(this.statistics.getProcesedFilesNo()));

        this.seoTable = new ReportTable("seoOverview");
        IssueType[] values = IssueType.values();
        for (IssueType issueType : values) {
            String key = issueType.getLabel();
            String value = String.valueOf(issueType.countIssues(this.jobPackage));

            this.seoTable.addValue(key, value);
        }

        this.errorTables = new LinkedHashMap();
        ReportTable clientErrorTable = new ReportTable(IssueType.ERROR_CODES_CLIENT.toString());
        this.errorTables.put(clientErrorTable.getName(), clientErrorTable);
        ReportTable serverErrorTable = new ReportTable(IssueType.ERROR_CODES_SERVER.toString());
        this.errorTables.put(serverErrorTable.getName(), serverErrorTable);
        ReportTable redirectTable = new ReportTable(IssueType.REDIRECT_CODES.toString());
        this.errorTables.put(redirectTable.getName(), redirectTable);

        // Issue types whose name already keys a status table reuse that table, so each issue type
        // maps to exactly one table.
        for (IssueType issueType : values) {
            if (this.errorTables.containsKey(issueType.toString())) {
                continue;
            }

            ReportTable issueTable = new ReportTable(issueType.toString());
            this.errorTables.put(issueTable.getName(), issueTable);
        }

        ReportTable allJobsTable = new ReportTable("afj");
        this.errorTables.put(allJobsTable.getName(), allJobsTable);



        // The plugin at index 13 of the plugin list supplies the per-job result string checked
        // below.
        Plugin plugin = PluginsManager.getInstance().getPlugins().get(13);
        List<Job> jobs = (List) AppContext.getInstance().getDownloadController().getJobs();

        for (Job job : jobs) {
            // Every job must be a UrlDownloadJob; jobs without metadata are skipped and appear in
            // no table.
            UrlDownloadJob currentJob = (UrlDownloadJob) job;

            if (currentJob.getMetadata() == null) {
                continue;
            }

            String url = currentJob.getUrl().toString();
            // This local shadows the metadata field; here it is the HTTP response metadata.
            HttpMetadata metadata = (HttpMetadata) currentJob.getMetadata();

            String statusText = metadata.getStatusText();
            int statusCode = metadata.getStatusCode();
            String resultValue = statusText + " - " + statusCode;
            // Example: status 404 with text "Not Found" adds "Not Found - 404" to the client
            // table; 2xx and other codes go to none of the three.
            if (statusCode >= 400 && statusCode < 500) {
                clientErrorTable.addValue(url, resultValue);
            } else if (statusCode >= 500 && statusCode < 600) {
                serverErrorTable.addValue(url, resultValue);
            } else if (statusCode >= 300 && statusCode < 400) {
                redirectTable.addValue(url, resultValue);
            }

            String codes = plugin.getProcessResultString(currentJob);

            for (IssueType issueType : values) {
                int checkCode = issueType.getCheckCode();
                // Codes are matched between slashes, so check code 7 matches "/3/7/" but not
                // "/17/"; a match adds the URL as a row with no cells.
                if (codes.indexOf("/" + checkCode + "/") > -1) {
                    ReportTable reportTable = (ReportTable) this.errorTables.get(issueType.toString());

                    reportTable.addValue(url, null);
                }
            }

            // Each URL gets four cells in this order, state first, which is the value
            // HtmlPdfWriter compares with "0"; a repeated URL appends four more to the same row.
            allJobsTable.addValue(url, Formats.formatJobState(currentJob.getState()));
            allJobsTable.addValue(url, JobFormatter.format(currentJob));
            allJobsTable.addValue(url, String.valueOf(currentJob.getDepth()));
            allJobsTable.addValue(url, resultValue);
        }
    }

    private String resolveSiteUrl() {

        // The report title is the URL of the first job in the controller's job list.
        return (((UrlDownloadJob) AppContext.getInstance().getDownloadController().getJobList().getFirstJob()).getUrl().toString());
    }

    public Map buildReport() {
        Map reportData = new HashMap();

        // Keys must match the ${...} placeholders exactly, since HtmlPdfWriter substitutes by key.
        reportData.put("jps.websiteName", this.metadata.getTitle());
        reportData.put("jps.createTime", this.metadata.getCreateTime());

        reportData.put(this.overviewTable.getName(), this.overviewTable);
        reportData.put(this.seoTable.getName(), this.seoTable);

        for (Object tableObject : this.errorTables.keySet()) {
            String name = (String) tableObject;
            reportData.put(name, this.errorTables.get(name));
        }

        return reportData;
    }
}
