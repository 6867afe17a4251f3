// Stand-in for the host program's session of one job package: its jobs, link graph, initial domains and statistics.
package com.ralvilia.core.session;

import com.narrowteq.darcy.core.UrlGraph;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.job.JobList;

import java.util.LinkedHashSet;
import java.util.Set;

public class JobPackageSession {

    private final String id;
    private final JobPackageStatistics statistics;
    private final Set<String> initialDomains = new LinkedHashSet<String>();
    private final UrlGraph urlGraph = new UrlGraph();
    private final JobList jobList = new JobList();

    public JobPackageSession(String id, String name) {
        this.id = id;
        this.statistics = new JobPackageStatistics(name);
    }

    public String getId() {
        return id;
    }

    /** The session id is the package id. */
    public String getJpSessionId() {
        return id;
    }

    public JobPackageStatistics getStatistics() {
        return statistics;
    }

    public Set<String> getInitialDomains() {
        return initialDomains;
    }

    public UrlGraph getUrlGraph() {
        return urlGraph;
    }

    public JobList getJobList() {
        return jobList;
    }
}
