/*
 * Groups pages of one site section by page name and builds a path string from the codes of the
 * issues on pages added to it.
 */
package com.ralvilia.plugin.seo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SeoSection {

    private SeoSite site;
    private String name;
    private Map pages;
    private StringBuilder path;

    public SeoSection(SeoSite site, String name) {
        this.name = name;
        this.site = site;
        pages = new LinkedHashMap();
        // Path starts as "/", so with no coded issues getPath returns "/".
        path = new StringBuilder("/");
    }

    public SeoSite getSite() {
        return site;
    }

    public String getName() {
        return name;
    }

    public Map getPages() {
        return pages;
    }

    // Records the page and appends the code of each coded issue to the path
    public void addPage(SeoPage page) {
        pages.put(page.getName(), page);
        // Walks the page's issues in insertion order; a page with issues coded 2001, then OK, then
        // 3003 adds "2001/3003/", and codes repeat across pages since nothing is deduplicated.
        for (Iterator it = page.getIssues().values().iterator(); it.hasNext();) {
            SeoIssue issue = (SeoIssue) it.next();
            int code = issue.getType().getCode();
            if (code == -1) {
                continue;
            }

            appendPathSegment(code);
        }
    }

    public SeoPage getPage(final String targetPath) {
        return (SeoPage) pages.get(targetPath);
    }

    public void appendPathSegment(int i) {
        path.append(i).append("/");
    }

    public String getPath() {
        return path.toString();
    }
}
