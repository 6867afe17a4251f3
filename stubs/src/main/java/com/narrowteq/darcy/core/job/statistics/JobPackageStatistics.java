// Stand-in for the host program's statistics of one job package.
package com.narrowteq.darcy.core.job.statistics;

import java.util.LinkedHashMap;
import java.util.Map;

public class JobPackageStatistics {

    private String name;
    private long startTime;
    private long duration;
    private int procesedFilesNo;
    private long downloadedSize;
    private final Map<String, PluginStatistics> pluginStatistics = new LinkedHashMap<String, PluginStatistics>();

    public JobPackageStatistics(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getProcesedFilesNo() {
        return procesedFilesNo;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public synchronized void addDownload(long size) {
        procesedFilesNo++;
        downloadedSize += size;
    }

    public synchronized void addPluginStatistics(String name, PluginStatistics statistics) {
        pluginStatistics.put(name, statistics);
    }

    public Map<String, PluginStatistics> getPluginStatistics() {
        return pluginStatistics;
    }
}
