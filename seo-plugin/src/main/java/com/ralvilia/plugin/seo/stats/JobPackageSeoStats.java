/*
 * Holds a job package's SEO statistics as one OverallStats aggregate plus one JobSeoStats per job
 * id, created on demand. reset replaces the aggregate and drops every per-job entry.
 */
package com.ralvilia.plugin.seo.stats;

import com.narrowteq.darcy.core.job.statistics.PluginStatistics;

import java.util.HashMap;
import java.util.Map;

public class JobPackageSeoStats extends PluginStatistics {    
    
    private OverallStats overallStats;
    private Map jobsSeoStats = new HashMap();
    
    
    /**
     * Does not call reset, so overallStats stays null until reset is called.
     */
    public JobPackageSeoStats() {        
    }

    public JobPackageSeoStats(String statsName) {
        super(statsName);
        reset();
    }        

    /**
     * With create false, returns the stored entry or null. With create true, registers a new entry
     * with this package as its parent when none exists. The job id becomes the entry's url.
     */
    public JobSeoStats getJobSeoStats(String jobId, boolean create) {
        JobSeoStats jobSeoStats = (JobSeoStats) jobsSeoStats.get(jobId);
        if (!create) {
            return jobSeoStats;
        }

        if (jobSeoStats == null) {
            jobSeoStats = new JobSeoStats(this, jobId);
            jobsSeoStats.put(jobId,jobSeoStats);
        }

        return jobSeoStats;        
    }
    
    public OverallStats getOverallStats() {
        return overallStats;
    }       

    /**
     * Final because the named constructor calls it, so subclasses cannot change what construction
     * runs.
     */
    public final void reset() {
        overallStats = new OverallStats();
        jobsSeoStats.clear();
    }        
}
