// Stand-in for the host program's job-table filter: a regular expression looked for in one column.
package com.desktop.app.gui.main.panels.filter;

public class FilterRule {

    private final FilterAction action;
    private final String regex;
    private final FilterColumn column;
    private final String description;

    public FilterRule(FilterAction action, String regex, FilterColumn column, String description) {
        this.action = action;
        this.regex = regex;
        this.column = column;
        this.description = description;
    }

    public FilterAction getAction() {
        return action;
    }

    public String getRegex() {
        return regex;
    }

    public FilterColumn getColumn() {
        return column;
    }

    public String getDescription() {
        return description;
    }
}
