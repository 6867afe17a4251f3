// Stand-in for the host program's side panel that a plug-in fills; the host drives it.
package com.desktop.app.gui.main.panels.base;

import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JPanel;

public class PluginPanel extends JPanel implements EventObserver {

    private final Icon icon;
    private final String title;

    public PluginPanel(Icon icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void processEvent(Event event) {
    }

    public void onStatisticsUpdated(JobPackageStatistics statistics) {
    }

    public void setJobPackageId(String packageId) {
    }

    public void update() {
    }

    /** Called by the host when the window is resized: the panel may fill the parent's height, less bottomHeight. */
    public void xResizeHeight(Component parent, int bottomHeight) {
    }
}
