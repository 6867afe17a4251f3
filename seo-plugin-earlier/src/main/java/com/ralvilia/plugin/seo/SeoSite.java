/*
 * Root of the SEO model: a site's sections by name plus an issue counter, both replaced or cleared
 * together by reset.
 */
package com.ralvilia.plugin.seo;

import java.util.HashMap;
import java.util.Map;

public class SeoSite {

    private String name;
    private Map pages;
    private IssueCounter stats;

    public SeoSite(String name) {
        this.name = name;
        pages = new HashMap();

        // Must follow the map assignment, because reset clears that map.
        reset();
    }

    public String getName() {
        return name;
    }

    public SeoSection getPage(final String sectionName, boolean autoCreate) {
        SeoSection section = (SeoSection) pages.get(sectionName);
        // Without autoCreate a missing section returns null; with it one is created and stored.
        if (!autoCreate) {
            return section;
        }

        if (section == null) {
            section = new SeoSection(this, sectionName);
            pages.put(sectionName, section);
        }
        return section;
    }

    public IssueCounter getStats() {
        return stats;
    }

    public final void reset() {
        stats = new IssueCounter();
        pages.clear();
    }
}
