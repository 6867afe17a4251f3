/*
 * Lists the issue checks the overview shows. Each constant ties a display label to the
 * SeoIssueType that is counted in the site statistics and to a TableFilter for the Finished table.
 * Rows call countIssues to get their number and showInReport to filter the report. All constants
 * use FilterScope.FINISHED: the three status-code entries pass a pattern with
 * FilterKind.STATUS_CODE, and the others pass a number between slashes with FilterKind.ISSUE_CODE.
 */
package com.ralvilia.plugin.seo.overview;

import com.ralvilia.app.state.StateRegistry;
import com.ralvilia.app.ui.main.AppContext;
import com.ralvilia.app.ui.main.table.filter.FilterKind;
import com.ralvilia.app.ui.main.table.filter.FilterScope;
import com.ralvilia.app.ui.main.table.filter.FilterableTable;
import com.ralvilia.app.ui.main.table.filter.TableFilter;
import com.ralvilia.plugin.seo.SeoIssueType;
import com.ralvilia.plugin.seo.SeoSite;

public enum IssueType {
    /**
     * Read as a regular expression, 4\d\d .* fits text that starts with a three-digit code
     * beginning with 4 followed by a space, such as 404 Not Found. The server and redirect entries
     * use the same shape with 5 and 3.
     */
    ERROR_CODES_CLIENT("Error Codes - Client:",
            SeoIssueType.ERROR_CODES_CLIENT,
            new TableFilter(
                    FilterScope.FINISHED,
                    "4\\d\\d .*",
                    FilterKind.STATUS_CODE,
                    "client error codes")),
    ERROR_CODES_SERVER("Error Codes - Server:",
            SeoIssueType.ERROR_CODES_SERVER,
            new TableFilter(
                    FilterScope.FINISHED,
                    "5\\d\\d .*",
                    FilterKind.STATUS_CODE,
                    "server error codes")),
    REDIRECT_CODES("Redirect Codes:",
            SeoIssueType.REDIRECT_CODES,
            new TableFilter(
                    FilterScope.FINISHED,
                    "3\\d\\d .*",
                    FilterKind.STATUS_CODE,
                    "redirect codes")),
    /**
     * The slash-wrapped number here and in the following entries is passed unchanged with
     * FilterKind.ISSUE_CODE. It is set apart from the counted SeoIssueType, so changing one does
     * not change the other.
     */
    UNDERLINE_CHARS("Underline chars:",
            SeoIssueType.LINK_HAS_UNDERLINE,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/2002/",
                    FilterKind.ISSUE_CODE,
                    "underline chars in link")),
    UPPERCASE_CHARS("Upper-case chars:",
            SeoIssueType.LINK_HAS_UPPERCASE,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/2003/",
                    FilterKind.ISSUE_CODE,
                    "uppercase chars in link")),
    NON_ASCII_CHARS("Non-ASCII chars:",
            SeoIssueType.LINK_HAS_NONASCII,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/2004/",
                    FilterKind.ISSUE_CODE,
                    "non-ACII chars in link")),
    TOO_LONG("Links Too Long:",
            SeoIssueType.LINK_TOO_LONG,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/2001/",
                    FilterKind.ISSUE_CODE,
                    "too long links")),
    TITLE_MISSING("Missing Page Titles:",
            SeoIssueType.TITLE_MISSING,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/3001/",
                    FilterKind.ISSUE_CODE,
                    "missing title in page")),
    TITLE_TOO_LONG("Page Titles Too Long:",
            SeoIssueType.TITLE_TOO_LONG,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/3003/",
                    FilterKind.ISSUE_CODE,
                    "too long title in page")),
    TITLE_TOO_SHORT("Page Titles Too Short:",
            SeoIssueType.TITLE_TOO_SHORT,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/3004/",
                    FilterKind.ISSUE_CODE,
                    "too short title in page")),
    TITLE_DUPLICATE("Multiple Page Titles:",
            SeoIssueType.TITLE_MULTIPLE,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/3002/",
                    FilterKind.ISSUE_CODE,
                    "duplicate title in page")),
    TITLE_H1("H1 - Titles Occurrences",
            SeoIssueType.TITLE_H1,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/3006/",
                    FilterKind.ISSUE_CODE,
                    "H1 title occurence in page")),
    DESCRIPTION_MISSING("Missing Descriptions:",
            SeoIssueType.DESCRIPTION_MISSING,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/4001/",
                    FilterKind.ISSUE_CODE,
                    "missing description in page")),
    DESCRIPTION_MULTIPLE("Multiple Descriptions:",
            SeoIssueType.DESCRIPTION_MULTIPLE,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/4002/",
                    FilterKind.ISSUE_CODE,
                    "multiple descriptions in page")),
    DESCRIPTION_TOO_LONG("Too Long Descriptions:",
            SeoIssueType.DESCRIPTION_TOO_LONG,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/4003/",
                    FilterKind.ISSUE_CODE,
                    "too long description in page")),
    DESCRIPTION_TOO_SHORT("Too Short Descriptions:",
            SeoIssueType.DESCRIPTION_TOO_SHORT,
            new TableFilter(
                    FilterScope.FINISHED,
                    "/4004/",
                    FilterKind.ISSUE_CODE,
                    "too short description in page"));

    /**
     * Shown as the row title by IssueRowPanel.
     */
    private final String label;
    /**
     * Drives both the number from countIssues and, through getPropertyLabel, the count field's
     * tooltip in IssueRowPanel.
     */
    private final SeoIssueType checkType;
    /**
     * Built once per constant and shared by every click on that row's filter button.
     */
    private final TableFilter filter;

    IssueType(String label, SeoIssueType checkType, TableFilter filter) {
        this.label = label;
        this.checkType = checkType;
        this.filter = filter;
    }

    public String getLabel() {
        return label;
    }

    public TableFilter getFilter() {
        return filter;
    }

    /**
     * Reads this check's count from the site's statistics; IssueRowPanel treats any positive
     * result as an error.
     */
    public int countIssues(SeoSite jobPackage) {
        return jobPackage.getStats().getIssueCount(checkType);
    }

    /**
     * Returns the numeric code of the underlying SeoIssueType.
     */
    public int getCheckCode() {
        return checkType.getCode();
    }

    public SeoIssueType getCheckType() {
        return checkType;
    }

    /**
     * Order matters here: the Finished tab must be selected first so that getActiveTab returns it.
     * Its id then looks up the tab's state in StateRegistry, which is cast to FilterableTable and
     * given this constant's filter. Requires an AppContext instance.
     */
    public void showInReport() {
        AppContext.getInstance().getMainView().selectFinishedTab();
        final String stateId = AppContext.getInstance().getMainView().getActiveTab().getId();

        ((FilterableTable) StateRegistry.get(stateId)).applyFilter(filter);
    }
}
