/*
 * Defines four titled groups of SeoCheck values. Each constant keeps a display title and its
 * checks in the order written here, and IssueGroupPanel builds one row per check from getChecks.
 */
package com.ralvilia.plugin.seo.overview;

/**
 * The boxes of the overview's Issues tab, each with its checks in SeoCheck's order.
 */
public enum IssueGroup {

    STATUS_CODES("Status Codes", SeoCheck.ERROR_CODES_CLIENT, SeoCheck.ERROR_CODES_SERVER, SeoCheck.REDIRECT_CODES),
    LINK("Link", SeoCheck.UNDERLINE_CHARS, SeoCheck.UPPERCASE_CHARS, SeoCheck.NON_ASCII_CHARS, SeoCheck.TOO_LONG),
    TITLE("Page Title", SeoCheck.TITLE_MISSING, SeoCheck.TITLE_TOO_LONG, SeoCheck.TITLE_TOO_SHORT,
            SeoCheck.TITLE_DUPLICATE, SeoCheck.TITLE_H1),
    DESCRIPTION("Meta Description", SeoCheck.DESCRIPTION_MISSING, SeoCheck.DESCRIPTION_MULTIPLE,
            SeoCheck.DESCRIPTION_TOO_LONG, SeoCheck.DESCRIPTION_TOO_SHORT);

    private final String title;
    /**
     * Holds the varargs array passed to the constructor, and getChecks returns this same array, so
     * a caller writing into it changes the group for every later reader.
     */
    private final SeoCheck[] checks;

    IssueGroup(final String title, final SeoCheck... checks) {
        this.title = title;
        this.checks = checks;
    }

    public String getTitle() {
        return title;
    }

    public SeoCheck[] getChecks() {
        return checks;
    }
}
