/*
 * Holds a lazily created singleton map from package or session id to JobPackageSeoStats, shared by
 * the plugin and every processor instance.
 */
package com.ralvilia.plugin.seo;

import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.ralvilia.plugin.seo.stats.JobSeoStats;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.HashMap;
import java.util.Map;

public class SeoStatsRegistry {

  private static SeoStatsRegistry instance;

  public static SeoStatsRegistry getInstance() {
    if (instance == null) {
      instance = new SeoStatsRegistry();
    }

    return instance;
  }

  private Map statsByPackage = new HashMap();

  public Map getStatsByPackage() {
    return statsByPackage;
  }

  /**
   * With createNew false, returns the stored entry or null; with true, creates and stores an entry
   * on a miss.
   */
  public JobPackageSeoStats getStats(String jobPackageId, boolean createNew) {
    JobPackageSeoStats stats = (JobPackageSeoStats) statsByPackage.get(jobPackageId);

    if (!createNew) {
      return stats;
    }

    if (stats == null) {
      stats = new JobPackageSeoStats(jobPackageId);
      statsByPackage.put(jobPackageId, stats);
    }

    return stats;
  }
  
  public JobSeoStats getJobStats(UrlDownloadJob job) {
    // Jobs without a session id fall back to the package id; within the package entry, each URL
    // string gets its own job statistics.
    String sessionId = job.getSessionId();
    if (sessionId == null) {
      sessionId = job.getJobPackageId();
    }
    
    return getStats(sessionId, true).getJobSeoStats(job.getUrl().toString(), true);
  }

}
