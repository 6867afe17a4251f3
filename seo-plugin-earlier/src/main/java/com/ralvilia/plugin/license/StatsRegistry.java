package com.ralvilia.plugin.license;

import com.ralvilia.plugin.seo.SeoSection;
import com.ralvilia.plugin.seo.SeoSite;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.HashMap;
import java.util.Map;

public class StatsRegistry
{

	private static StatsRegistry instance;

	public static StatsRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new StatsRegistry();
		}
		return instance;
	}
	// ====================== /Singleton Model======================

	/**
	 * JobPackageId\Cache
	 */
	private Map pageCaches;

	public StatsRegistry()
	{
		this.pageCaches = new HashMap();
	}

	public Map getPageCaches()
	{
		return pageCaches;
	}

	/**
	 * Get the session (Job Package) cache.
	 *
	 * @param jobPackageId - the job package
	 * @param createIfNotExists - create and register the cache if it is missing
	 * @return the cache, or null if missing and not created
	 */
	public SeoSite getCache(String jobPackageId, boolean createIfNotExists)
	{
		SeoSite cache = (SeoSite) this.pageCaches.get(jobPackageId);
		if (!createIfNotExists)
		{
			return cache;
		}

		if (cache == null)
		{
			cache = new SeoSite(jobPackageId);
			this.pageCaches.put(jobPackageId, cache);
		}

		return cache;
	}

	public SeoSection getPage(UrlDownloadJob job)
	{
		return getCache(job.getJobPackageId(), true).getPage(job.getUrl().toString(), true);
	}
}
