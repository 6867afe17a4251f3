// Stand-in for the host program's statistics monitor: holds the running package's statistics.
package com.narrowteq.darcy.core.job.statistics;

public final class StatisticsMonitor {

    private static final StatisticsMonitor INSTANCE = new StatisticsMonitor();

    private JobPackageStatistics jobPackageStatistics = new JobPackageStatistics("");

    public static StatisticsMonitor getInstance() {
        return INSTANCE;
    }

    public JobPackageStatistics getJobPackageStatistics() {
        return jobPackageStatistics;
    }

    public void setJobPackageStatistics(JobPackageStatistics statistics) {
        this.jobPackageStatistics = statistics;
    }
}
