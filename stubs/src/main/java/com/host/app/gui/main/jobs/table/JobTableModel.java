// Stand-in for the host program's job table model: the description column.
package com.host.app.gui.main.jobs.table;

import com.host.app.util.FormatUtils;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

public final class JobTableModel {

    private JobTableModel() {
    }

    /** Content type and size, e.g. "text/html, 1.2 KB". */
    public static String getDescription(UrlDownloadJob job) {
        HttpMetadata metadata = (HttpMetadata) job.getMetadata();
        String type = metadata == null || metadata.getContentType() == null ? "" : metadata.getContentType().toString();
        return type + ", " + FormatUtils.formatSize(job.getDataRetriever().getSize());
    }
}
