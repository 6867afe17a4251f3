/*
 * Table column that shows the outcome of one SEO check for each crawled URL. For each row it looks
 * up the job's stats in the shared SeoStatsRegistry and takes the CheckerResult stored under this
 * column's key. It wraps that result in a CellData whose name is the key and whose icon is a
 * warning or OK, depending on hasWarning.
 */
package com.ralvilia.plugin.seo.checker.ui;

import com.crawler.app.gui.content.results.table.ResultColumn;
import com.crawler.app.resources.ResourceKeys;
import com.crawler.app.resources.Resources;
import com.ralvilia.plugin.seo.SeoStatsRegistry;
import com.ralvilia.plugin.seo.stats.CheckerResult;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

public class CheckResultColumn extends ResultColumn {
    /**
     * Key into the job's checker-info map; it also becomes the CellData name that is later passed
     * to showDetails.
     */
    public String key;

    public CheckResultColumn(String title, String key)
    {
        super(title, false);
        this.key = key;
    }

    @Override
    public Object getValue(UrlDownloadJob urlDownloadJob, int rowIdent)
    {
        SeoStatsRegistry reg = SeoStatsRegistry.getInstance();
        CheckerResult result = (CheckerResult) reg.getJobStats(urlDownloadJob).getCheckersInfos().get(this.key);

        // If there is no result for this check the cell value is null, and the renderer then hides
        // the button.
        if(result == null)
        {
            return null;
        }else{
            CellData data = new CellData();
            data.name = this.key;
            if(result.hasWarning())
            {
                data.icon = Resources.getIcon(ResourceKeys.WARNING);
                return data;
            }else{
                data.icon = Resources.getIcon(ResourceKeys.OK);
                return data;
            }
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Class getValueClass()
    {
        return CellData.class;
    }
}
