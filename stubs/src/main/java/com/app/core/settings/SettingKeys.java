// Stand-in for the host program's setting keys: the keys the PDF export stores.
package com.app.core.settings;

public final class SettingKeys {
    public static final String PDF_EXPORT_FINISHED_JOBS = "pdf.export.finishedJobs";
    public static final String PDF_OPEN_FILE = "pdf.export.openFile";
    public static final String PDF_EXPORT_DIRECTORY = "pdf.export.directory";

    private SettingKeys() {
    }
}
