// Stand-in for the host program's filter action.
package com.desktop.app.gui.main.panels.filter;

public enum FilterAction {
    INCLUDE, EXCLUDE
}
