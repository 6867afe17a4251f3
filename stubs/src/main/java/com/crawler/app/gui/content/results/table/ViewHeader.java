// Stand-in for the host program's header of a results view.
package com.crawler.app.gui.content.results.table;

public class ViewHeader {

    private final String title;
    private final Object icon;

    public ViewHeader(String title, Object icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }
}
