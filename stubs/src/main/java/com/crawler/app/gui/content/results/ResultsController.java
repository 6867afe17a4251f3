// Stand-in for the host program's results controller: shows the selected job's details on a tab.
package com.crawler.app.gui.content.results;

import com.crawler.app.gui.content.results.table.ResultsTable;
import com.ralvilia.core.ui.JobDetailsPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

public class ResultsController {

    private final JobDetailsPanel detailsPanel;
    private ResultsTable table;

    public ResultsController(JobDetailsPanel detailsPanel) {
        this.detailsPanel = detailsPanel;
    }

    public void setTable(ResultsTable table) {
        this.table = table;
    }

    public void showDetails(String tab) {
        UrlDownloadJob job = table.getSelectedJob();
        if (job != null) {
            detailsPanel.update(job);
            detailsPanel.select(tab);
        }
    }
}
