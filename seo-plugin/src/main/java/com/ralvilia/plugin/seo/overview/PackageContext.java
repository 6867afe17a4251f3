package com.ralvilia.plugin.seo.overview;

import com.desktop.app.gui.main.MainWindow;
import com.ralvilia.core.session.JobPackageSession;

/**
 * The package the host window shows, as SeoCheck.applyFilter reads it.
 */
final class PackageContext {

    private PackageContext() {
    }

    static JobPackageSession getCurrentPackage() {
        return MainWindow.getInstance().getPackageView().getCurrentPackage();
    }
}
