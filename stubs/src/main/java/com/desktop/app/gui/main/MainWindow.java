// Stand-in for the host program's main window as the plug-in sees it: the package view.
package com.desktop.app.gui.main;

import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.core.session.SessionsManager;

public final class MainWindow {

    private static final MainWindow INSTANCE = new MainWindow();

    private final PackageView packageView = new PackageView();

    public static MainWindow getInstance() {
        return INSTANCE;
    }

    public PackageView getPackageView() {
        return packageView;
    }

    /** The view of the package the window shows. */
    public static class PackageView {

        public void showTable() {
            com.host.app.gui.main.MainWindow.getInstance().showTable();
        }

        public JobPackageSession getCurrentPackage() {
            return SessionsManager.getInstance().getSession();
        }
    }
}
