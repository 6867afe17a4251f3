/*
 * A named SEO finding of one SeoIssueType with a list of detail strings; pages store issues by
 * name and sections read the type's code.
 */
package com.ralvilia.plugin.seo;

import java.util.ArrayList;
import java.util.List;

public class SeoIssue {

    private String name;
    private List details;
    private SeoIssueType type;

    public SeoIssue(String name, SeoIssueType type) {
        this.name = name;
        this.type = type;
        details = new ArrayList();
    }

    public SeoIssue(String name, String detail, SeoIssueType type) {
        this(name, type);
        details.add(detail);
    }

    /**
     * Same effect as the constructor above; only the argument order differs.
     */
    public SeoIssue(String name, SeoIssueType type, String detail) {
        this(name, type);
        details.add(detail);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SeoIssueType getType() {
        return type;
    }

    public void setType(SeoIssueType type) {
        this.type = type;
    }

    public String describeDetails() {
        // Uses the list's toString, so details "a" and "b" give "[a, b]".
        return details.toString();
    }

    public void addDetail(String detail) {
        details.add(detail);
    }

    public void replaceDetail(String detail) {
        // Swaps in a fresh list, so a list obtained earlier from getDetails no longer reflects
        // this issue.
        details = new ArrayList();
        details.add(detail);
    }

    public void setDetails(List details) {
        this.details = details;
    }

    public List getDetails() {
        return details;
    }
}
