// Stand-in for the host program's main controller: the download manager.
package com.shared.app.gui.control;

import com.ralvilia.core.session.SessionsManager;

import de.phleisch.app.itsucks.job.JobList;

public final class MainController {

    private static final MainController INSTANCE = new MainController();

    public static MainController getInstance() {
        return INSTANCE;
    }

    public DownloadManager getDownloadManager() {
        return new DownloadManager();
    }

    /** The download manager of the running session. */
    public static class DownloadManager {

        public JobList getJobList() {
            return SessionsManager.getInstance().getSession().getJobList();
        }
    }
}
