// Stand-in for the host program's main window frame, and its job controller.
package com.host.app.gui.main;

import com.ralvilia.core.session.SessionsManager;

import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobList;

import java.awt.Component;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public final class MainWindow extends JFrame {

    private static MainWindow instance;

    private final JobController jobController = new JobController();
    private JTabbedPane tabs;
    private Component table;

    public static synchronized MainWindow getInstance() {
        if (instance == null) {
            instance = new MainWindow();
        }
        return instance;
    }

    public JobController getJobController() {
        return jobController;
    }

    /** The tabs that hold the job table, set by the start program. */
    public void setTable(JTabbedPane tabs, Component table) {
        this.tabs = tabs;
        this.table = table;
    }

    public void showTable() {
        if (tabs != null) {
            SwingUtilities.invokeLater(() -> tabs.setSelectedComponent(table));
        }
    }

    /** The jobs of the session the window shows. */
    public static class JobController {

        public List<Job> getJobs() {
            return getJobPackage().getJobs();
        }

        public JobList getJobPackage() {
            return SessionsManager.getInstance().getSession().getJobList();
        }
    }
}
