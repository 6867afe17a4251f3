/*
 * Ties the export dialog to the statistics and SEO site it was opened for: show() opens a
 * ReportDialog that calls back into generateInBackground, and PdfGenerationTask reads the two
 * fields and reports through setStatus. show() must run before setStatus, since only show()
 * assigns dialog.
 */
package com.ralvilia.plugin.pdf.render;

import com.ralvilia.app.ui.main.AppContext;
import com.ralvilia.plugin.seo.SeoSite;
import com.ralvilia.plugin.seo.ui.report.ReportDialog;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

/**
 * Holds the references required to generate a pdf of the current stats.
 *
 */
public class PdfExportDialog {

    final JobPackageStatistics statistics;
    final SeoSite jobPackage;

    ReportDialog dialog;

    public PdfExportDialog(JobPackageStatistics statistics, SeoSite jobPackage) {
        this.statistics = statistics;
        this.jobPackage = jobPackage;
    }

    /**
     * Construct and show the export pdf dialog.
     */
    public void show() {
        // The statistics name seeds the default timestamped file name.
        ReportFile reportFile = new ReportFile(this.statistics.getName());

        dialog = new ReportDialog(AppContext.getInstance(), true);
        dialog.setExportDialog(this);
        dialog.setReportFile(reportFile);

        dialog.setVisible(true);
    }

    /**
     * Generates the pdf in a background thread.
     */
    public void generateInBackground(ReportFile reportFile) {
        Runnable task = new PdfGenerationTask(this, reportFile);

        // Each call starts a new thread, so repeated calls can run generations concurrently.
        Thread workThread = new Thread(task);
        workThread.start();

    }

    void setStatus(String status) {
        dialog.setStatus(status);
    }

    public static void open(JobPackageStatistics statistics, SeoSite jobPackage) {
        new PdfExportDialog(statistics, jobPackage).show();
    }

}
