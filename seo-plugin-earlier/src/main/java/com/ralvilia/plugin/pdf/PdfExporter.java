/*
 * Looks up the crawl statistics and the cached SEO site for one website name and opens the PDF
 * export dialog with both. Instances come only from create(), since the constructor is private.
 */
package com.ralvilia.plugin.pdf;

import com.ralvilia.plugin.license.StatsRegistry;
import com.ralvilia.plugin.pdf.render.PdfExportDialog;
import com.ralvilia.plugin.seo.SeoSite;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.core.job.statistics.StatisticsMonitor;

public class PdfExporter {

    private ExportFormat format = ExportFormat.PDF;

    public static PdfExporter create() {
        return new PdfExporter();
    }

    private PdfExporter() {

    }

    public void export(String websiteName) {
        JobPackageStatistics statistics = StatisticsMonitor.getInstance().getJobPackageStatistics(websiteName);
        SeoSite jobPackage = StatsRegistry.getInstance().getCache(websiteName, false);

        new PdfExportDialog(statistics, jobPackage).show();
    }
}
