// Stand-in for the host program's plug-in interface.
package com.ralvilia.core.plugin;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

public interface Plugin {

    enum UiComponent { OVERALL_PANEL, DETAILS_PANEL }

    String getProcessResultString(UrlDownloadJob job);
}
