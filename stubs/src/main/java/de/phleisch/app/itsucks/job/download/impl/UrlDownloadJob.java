// Stand-in for the crawler engine's download of one URL within a job package.
package de.phleisch.app.itsucks.job.download.impl;

import de.phleisch.app.itsucks.io.Metadata;
import de.phleisch.app.itsucks.job.download.DownloadJob;

import java.net.URL;

public class UrlDownloadJob extends DownloadJob {

    private final URL url;
    private final String jobPackageId;
    private final String sessionId;

    public UrlDownloadJob(URL url, String jobPackageId, String sessionId) {
        this.url = url;
        this.jobPackageId = jobPackageId;
        this.sessionId = sessionId;
    }

    public URL getUrl() {
        return url;
    }

    public String getJobPackageId() {
        return jobPackageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Metadata getMetadata() {
        return getDataRetriever().getMetadata();
    }
}
