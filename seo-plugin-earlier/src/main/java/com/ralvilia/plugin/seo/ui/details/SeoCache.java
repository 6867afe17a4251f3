/*
 * Builds the tab contents for the SEO details view: for a download job, it looks up the job's
 * pages in StatsRegistry and makes one SeoItemPanel per SeoPage, in map iteration order. The
 * shared instance is created on the first getInstance call. getItems returns null for a null job,
 * which SeoDetailsPanel takes as nothing to show. A separate bounded map can hold
 * ResultDetailsPanels keyed by job id, up to MAX_SIZE entries.
 */
package com.ralvilia.plugin.seo.ui.details;

import com.ralvilia.plugin.license.StatsRegistry;
import com.ralvilia.plugin.seo.SeoPage;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds all the seo data
 */
public class SeoCache
{
    private static SeoCache instance = null;
    private static final int MAX_SIZE = 100;

    public static SeoCache getInstance()
    {
        if (instance == null)
        {
            instance = new SeoCache();
        }

        return instance;
    }
    private Map cache = new HashMap(MAX_SIZE);
    private Map results;

    public SeoCache()
    {
    }

    public List getItems(UrlDownloadJob job)
    {
        if (job == null)
        {
            // Callers must check for null: SeoDetailsPanel returns early and leaves its tabs
            // empty.
            return null;
        }

        return buildItems(job);
    }

    /**
     * put an entry in cache. If cache is too large removes the first item
     *
     * @param jobId
     * @param panel
     */
    private void putCached(Integer jobId, ResultDetailsPanel panel)
    {
        // When full at 100 entries, one key is removed before inserting; it is whichever key the
        // HashMap iterator yields first, which need not be the oldest.
        if (cache.size() >= MAX_SIZE)
        {
            Integer first = (Integer) cache.keySet().iterator().next();
            cache.remove(first);
        }

        cache.put(jobId, panel);
    }

    public List buildItems(UrlDownloadJob job)
    {

        // A new list and new panels are built on every call; nothing is reused between calls.
        List items = new ArrayList();

        // Whatever the registry returns for this job is used directly, so a missing page or page
        // map fails here as an exception.
        Map results = StatsRegistry.getInstance().getPage(job).getPages();

        Set<String> keys = results.keySet();


        for (String key : keys)
        {
            SeoPage r = (SeoPage) results.get(key);

            items.add(createItem(r));
        }

        return items;
    }

    public SeoItemPanel createItem(SeoPage r)
    {
        return new SeoItemPanel(r);

    }
}
