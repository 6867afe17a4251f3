package com.ralvilia.plugin.seo.checker;

import com.ralvilia.plugin.seo.stats.CheckerResult;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.OverallStats;
import com.ralvilia.plugin.seo.stats.Status;
import com.ralvilia.plugin.seo.stats.StatusType;
import com.narrowteq.util.html.parser.HtmlData;

/**
 * One SEO check of a page. Its result is typed by getName(); stats are the package totals that
 * the check counts its issues in.
 */
public abstract class BaseChecker {

    protected CheckerResult result;

    protected OverallStats stats;

    public BaseChecker() {
        result = new CheckerResult(getName());
        result.setDescription(getDescription());
    }

    public CheckerResult getResult() {
        return result;
    }

    public void setStats(OverallStats stats) {
        this.stats = stats;
    }

    /**
     * Adds the property, replacing one with the same key, and counts a warning status in the
     * package totals.
     */
    protected void addProperty(String key, String message, Status status) {
        result.add(new CheckerResultProperty(key, message, status));
        if (StatusType.WARNING.equals(status.getType())) {
            stats.increment(status);
        }
    }

    public abstract void run();

    public abstract void check(HtmlData data);

    public abstract String getName();

    public abstract String getDescription();
}
