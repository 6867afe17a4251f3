/*
 * One crawled page's SEO issues, kept in insertion order and keyed by issue name or a
 * caller-chosen identifier.
 */
package com.ralvilia.plugin.seo;

import java.util.LinkedHashMap;
import java.util.Map;

public class SeoPage {

    private String name;
    private Map issues;
    private String url;

    public SeoPage(String pageName) {
        this.name = pageName;
        issues = new LinkedHashMap();
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addIssue(SeoIssue issue) {
        // A second issue with the same name replaces the first but keeps the first's position in
        // the order.
        issues.put(issue.getName(), issue);
    }

    public void addIssue(String identifier, SeoIssue issue) {
        issues.put(identifier, issue);
    }

    public Map getIssues() {
        return issues;
    }

    @Override
    public String toString() {
        return issues.toString();
    }

}
