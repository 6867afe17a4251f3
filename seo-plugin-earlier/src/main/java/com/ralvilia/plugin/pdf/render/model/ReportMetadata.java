/*
 * Holds the report title, set after construction, and the creation time, formatted once when the
 * object is built.
 */
package com.ralvilia.plugin.pdf.render.model;

import com.ralvilia.app.util.Formats;

public class ReportMetadata {

    private final String createTime;
    private String title;

    public ReportMetadata() {
        this.createTime = Formats.formatDate(System.currentTimeMillis());
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String websiteName) {
        this.title = websiteName;
    }

    public String getCreateTime() {
        return this.createTime;
    }
}
