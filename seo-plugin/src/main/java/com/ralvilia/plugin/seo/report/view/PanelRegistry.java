/*
 * Maps each checker result type to a display panel and, for one download job, builds the list of
 * panels that show that job's results. A single registry is made by initialize and reached through
 * getInstance. Its constructor creates one panel per known type: a PropertyPanel for page-content
 * types and a BlankResultPanel for link-list types. createPanels reads the job's checker results
 * from SeoStatsRegistry, finds each result's panel by the result's type, loads the result into it
 * and collects it.
 */
package com.ralvilia.plugin.seo.report.view;

import com.ralvilia.plugin.seo.SeoStatsRegistry;
import com.ralvilia.plugin.seo.stats.CheckerResult;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PanelRegistry {

    /**
     * Stays null until initialize runs, so getInstance before initialize returns null.
     */
    private static PanelRegistry instance;
    private final Map panels = new HashMap(8);

    public static PanelRegistry getInstance() {
        return instance;
    }

    public static void initialize() {
        instance = new PanelRegistry();
    }

    /**
     * Keys must equal CheckerResult.getType() values. Each type has exactly one panel instance,
     * which is reused for every job, so a later call reloads panels that were returned earlier.
     */
    private PanelRegistry() {
        panels.put("Link", new PropertyPanel());
        panels.put("H1 Tags", new PropertyPanel());
        panels.put("H2 Tags", new PropertyPanel());
        panels.put("Meta Description", new PropertyPanel());
        panels.put("Page Title", new PropertyPanel());
        panels.put("Content - <img> Tags", new PropertyPanel());
        panels.put("Internal Links", new BlankResultPanel());
        panels.put("External Links", new BlankResultPanel());
        panels.put("Inlinks", new BlankResultPanel());
        panels.put("Outlinks", new BlankResultPanel());
    }

    /**
     * A null job yields an empty list instead of a lookup in SeoStatsRegistry.
     */
    public List createPanels(UrlDownloadJob job) {
        final List list = new ArrayList();
        if (job == null) {
            return list;
        }
        collectPanels(job, list);
        return list;
    }

    /**
     * Passes each result to its panel and adds the panel to the list.
     */
    private void collectPanels(UrlDownloadJob job, final List list) {
        final Map checkersInfos = SeoStatsRegistry.getInstance()
                .getJobStats(job)
                .getCheckersInfos();

        // Panels are listed in the iteration order of the job's result map, and results whose type
        // has no registered panel are skipped.
        for (String key : (Set<String>) checkersInfos.keySet()) {
            CheckerResult result = (CheckerResult) checkersInfos.get(key);
            final ResultPanel panel = (ResultPanel) panels.get(result.getType());
            if (panel == null) {
                continue;
            }
            panel.setResult(result);
            list.add(panelFor(result));
        }
    }

    /**
     * Finds the shared panel for the result's type, loads the result into it and returns it, or
     * returns null when the type is unknown.
     */
    private ResultPanel panelFor(CheckerResult result) {
        final ResultPanel panel = (ResultPanel) panels.get(result.getType());
        if ( panel != null ) {
            panel.setResult(result);
        }
        return panel;
    }
}
