/*
 * Enumerates the SEO checks shown in the overview. Each check pairs a display label, the Status
 * used to read its issue count from a package's overall stats, and a FilterRule that includes
 * matching rows in the job table. IssueGroupPanel builds one ResultFilterPanel per check.
 * applyFilter shows the package table and applies the check's rule to the table registered for the
 * current package.
 */
package com.ralvilia.plugin.seo.overview;

import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.ralvilia.plugin.seo.stats.Status;
import com.desktop.app.TableRegistry;
import com.desktop.app.gui.main.MainWindow;
import com.desktop.app.gui.main.panels.filter.FilterAction;
import com.desktop.app.gui.main.panels.filter.FilterColumn;
import com.desktop.app.gui.main.panels.filter.FilterRule;
import com.desktop.app.gui.main.panels.filter.FilterableTable;

public enum SeoCheck {
    /**
     * The three status-code rules target the STATUS column. The first digit picks the class and is
     * followed by two digits and a space, so text such as 404 Not Found fits the client pattern.
     */
    ERROR_CODES_CLIENT("Error Codes - Client:", Status.ERROR_CODES_CLIENT, new FilterRule(FilterAction.INCLUDE, "4\\d\\d .*", FilterColumn.STATUS, "client error codes")),
    ERROR_CODES_SERVER("Error Codes - Server:", Status.ERROR_CODES_SERVER, new FilterRule(FilterAction.INCLUDE, "5\\d\\d .*", FilterColumn.STATUS, "server error codes")),
    REDIRECT_CODES("Redirect Codes:", Status.REDIRECT_CODES, new FilterRule(FilterAction.INCLUDE, "3\\d\\d .*", FilterColumn.STATUS, "redirect codes")),

    /**
     * The rules from here on target the SEO_CODES column with a code between slashes. Each rule
     * text is a literal, not derived from the Status beside it, so changing one leaves the other
     * as it is.
     */
    UNDERLINE_CHARS("Underline chars:", Status.LINK_HAS_UNDERLINE, new FilterRule(FilterAction.INCLUDE, "/2002/", FilterColumn.SEO_CODES, "underline chars in link")),
    UPPERCASE_CHARS("Upper-case chars:", Status.LINK_HAS_UPPERCASE, new FilterRule(FilterAction.INCLUDE, "/2003/", FilterColumn.SEO_CODES, "uppercase chars in link")),
    NON_ASCII_CHARS("Non-ASCII chars:", Status.LINK_HAS_NONASCII, new FilterRule(FilterAction.INCLUDE, "/2004/", FilterColumn.SEO_CODES, "non-ACII chars in link")),
    TOO_LONG("Links Too Long:", Status.LINK_TOO_LONG, new FilterRule(FilterAction.INCLUDE, "/2001/", FilterColumn.SEO_CODES, "too long links")),

    TITLE_MISSING("Missing Page Titles:", Status.TITLE_MISSING, new FilterRule(FilterAction.INCLUDE, "/3001/", FilterColumn.SEO_CODES, "missing title in page")),
    TITLE_TOO_LONG("Page Titles Too Long:", Status.TITLE_TOO_LONG, new FilterRule(FilterAction.INCLUDE, "/3003/", FilterColumn.SEO_CODES, "too long title in page")),
    TITLE_TOO_SHORT("Page Titles Too Short:", Status.TITLE_TOO_SHORT, new FilterRule(FilterAction.INCLUDE, "/3004/", FilterColumn.SEO_CODES, "too short title in page")),
    TITLE_DUPLICATE("Multiple Page Titles:", Status.TITLE_MULTIPLE, new FilterRule(FilterAction.INCLUDE, "/3002/", FilterColumn.SEO_CODES, "duplicate title in page")),
    TITLE_H1("H1 - Titles Occurrences", Status.TITLE_H1, new FilterRule(FilterAction.INCLUDE, "/3006/", FilterColumn.SEO_CODES, "H1 title occurence in page")),

    DESCRIPTION_MISSING("Missing Descriptions:", Status.DESCRIPTION_MISSING, new FilterRule(FilterAction.INCLUDE, "/4001/", FilterColumn.SEO_CODES, "missing description in page")),
    DESCRIPTION_MULTIPLE("Multiple Descriptions:", Status.DESCRIPTION_MULTIPLE, new FilterRule(FilterAction.INCLUDE, "/4002/", FilterColumn.SEO_CODES, "multiple descriptions in page")),
    DESCRIPTION_TOO_LONG("Too Long Descriptions:", Status.DESCRIPTION_TOO_LONG, new FilterRule(FilterAction.INCLUDE, "/4003/", FilterColumn.SEO_CODES, "too long description in page")),
    DESCRIPTION_TOO_SHORT("Too Short Descriptions:", Status.DESCRIPTION_TOO_SHORT, new FilterRule(FilterAction.INCLUDE, "/4004/", FilterColumn.SEO_CODES, "too short description in page"));


    /**
     * Each constant holds one FilterRule created when the enum is initialised, so every
     * applyFilter call for a check passes the same rule object.
     */
    private final String label;
    private final Status status;
    private final FilterRule rule;

    SeoCheck(final String label, final Status status, final FilterRule rule) {
        this.label = label;
        this.status = status;
        this.rule = rule;
    }

    public String getLabel() {
        return label;
    }

    public FilterRule getRule() {
        return rule;
    }

    /**
     * Reads the overall count for this check's Status from the package stats; seoStats must be
     * non-null.
     */
    public int countIssues(JobPackageSeoStats seoStats) {
        return seoStats.getOverallStats().get(status);
    }

    /**
     * Delegates to the Status, so the code comes from Status and not from the rule's pattern.
     */
    public int getCode() {
        return status.getCode();
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Shows the package table first, then looks up the table by the current package id. The cast
     * assumes that entry is a FilterableTable.
     */
    public void applyFilter() {
        MainWindow.getInstance().getPackageView().showTable();
        String id = MainWindow.getInstance().getPackageView().getCurrentPackage().getId();

        FilterableTable jobTable = (FilterableTable) TableRegistry.tables.get(id);
        jobTable.applyFilter(rule);
    }
}
