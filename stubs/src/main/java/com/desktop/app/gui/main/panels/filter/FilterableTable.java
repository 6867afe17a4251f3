// Stand-in for the host program's table that takes a filter (null clears it).
package com.desktop.app.gui.main.panels.filter;

public interface FilterableTable {

    void applyFilter(FilterRule rule);
}
