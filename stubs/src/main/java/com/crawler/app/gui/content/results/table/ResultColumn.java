// Stand-in for the host program's column of the results table: a title and a value per job.
package com.crawler.app.gui.content.results.table;

import com.host.app.gui.main.jobs.table.JobTableModel;
import com.host.app.util.FormatUtils;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

public class ResultColumn {

    public static final ResultColumn STATE = new ResultColumn("State", true) {
        public Object getValue(UrlDownloadJob job, int row) {
            return FormatUtils.formatState(job.getState());
        }
    };
    public static final ResultColumn ROW_ID = new ResultColumn("#", true) {
        public Object getValue(UrlDownloadJob job, int row) {
            return String.valueOf(row + 1);
        }
    };
    public static final ResultColumn URL = new ResultColumn("URL", true) {
        public Object getValue(UrlDownloadJob job, int row) {
            return job.getUrl().toString();
        }
    };
    public static final ResultColumn STATUS_CODE = new ResultColumn("Status", true) {
        public Object getValue(UrlDownloadJob job, int row) {
            HttpMetadata metadata = (HttpMetadata) job.getMetadata();
            return metadata == null ? "" : metadata.getStatusLine();
        }
    };
    public static final ResultColumn DETAILS = new ResultColumn("Details", true) {
        public Object getValue(UrlDownloadJob job, int row) {
            return JobTableModel.getDescription(job);
        }
    };
    public static final ResultColumn JOB_ID = new ResultColumn("Job", true) {
        public Object getValue(UrlDownloadJob job, int row) {
            return String.valueOf(job.getId());
        }
    };

    private final String title;
    private final boolean sortable;

    public ResultColumn(String title, boolean sortable) {
        this.title = title;
        this.sortable = sortable;
    }

    public String getTitle() {
        return title;
    }

    public Object getValue(UrlDownloadJob job, int row) {
        return null;
    }

    public Class getValueClass() {
        return String.class;
    }
}
