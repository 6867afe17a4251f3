// Stand-in for the host program's job details side panel.
package com.ralvilia.core.ui;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.Icon;
import javax.swing.JPanel;

public class JobDetailsPanel extends JPanel {

    private final Icon icon;
    private final String title;

    public JobDetailsPanel(Icon icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void update(UrlDownloadJob job) {
    }

    /** Shows the named tab; true when it was found. */
    public boolean select(String tab) {
        return false;
    }
}
