// Stand-in for the host program's job-table columns a filter can read.
package com.desktop.app.gui.main.panels.filter;

public enum FilterColumn {
    STATUS, SEO_CODES, PARENT_ID
}
