// Stand-in for the crawler engine's download job.
package de.phleisch.app.itsucks.job.download;

import de.phleisch.app.itsucks.io.DataRetriever;
import de.phleisch.app.itsucks.job.Job;

public abstract class DownloadJob extends Job {

    private final DataRetriever dataRetriever = new DataRetriever();

    public DataRetriever getDataRetriever() {
        return dataRetriever;
    }
}
