package com.ralvilia.plugin.pdf.render;

import java.io.File;

/**
 * This is a simple wrapper class which holds a string which represents
 * a resulting file, a File object and a flag which indicates, if
 * the summary section is included. This is required for the
 * export-pdf dialog.
 *
 */
public class ReportFile {

    public static final String DEFAULT_EXTENSION = "pdf";

    private String fileName;
    private String baseName;
    private File file;
    private String extension = DEFAULT_EXTENSION;
    private boolean includeSummary;

    /**
     * The file stays null until setFile, and it must be set before generation because the writer
     * opens it directly.
     */
    public ReportFile(String baseName) {
        this.baseName = baseName;

        this.buildFileName();
    }

    /**
     * This method builds the final pdf filename, which contains the current time
     */
    private void buildFileName() {
        // Spaces and both slash kinds become underscores, e.g. "a b/c" gives "a_b_c-<millis>.pdf".
        String tmpName = baseName.replace(" ", "_").replace("/", "_").replace("\\", "_");

        this.fileName = tmpName + "-" + System.currentTimeMillis();
        this.fileName += "." + this.extension;

    }

    public String getBaseName() {
        return this.baseName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFile(File file) {
        this.file = file;
        // The chosen file's name replaces the generated one, so the status message shows the real
        // name.
        this.fileName = file.getName();
    }

    public File getFile() {
        return this.file;
    }

    public String getExtension() {
        return this.extension;
    }

    public void setIncludeSummary(boolean includeSummary) {
        this.includeSummary = includeSummary;
    }

    public boolean isIncludeSummary() {
        return this.includeSummary;
    }
}
