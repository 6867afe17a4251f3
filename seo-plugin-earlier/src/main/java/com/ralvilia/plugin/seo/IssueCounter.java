/*
 * Counts SEO issues per type for a site, with both methods synchronized so concurrent workers can
 * share one counter.
 */
package com.ralvilia.plugin.seo;

import java.util.EnumMap;
import java.util.Map;

public class IssueCounter {

    private Map counts = new EnumMap(SeoIssueType.class);

    public synchronized void increment(SeoIssueType key) {
        Integer i = (Integer) counts.get(key);
        if (i == null) {
            counts.put(key, 1);
        } else {
            counts.put(key, i + 1);
        }
    }

    public synchronized int getCount(SeoIssueType key) {
        // Reading a type that was never counted stores and returns 0.
        if (counts.get(key) == null) {
            counts.put(key, 0);
            return 0;

        } else {
            return (Integer) counts.get(key);
        }
    }
}
