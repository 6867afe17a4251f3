// Stand-in for the host program's statistics kept by one plug-in.
package com.narrowteq.darcy.core.job.statistics;

public class PluginStatistics {

    private String name;

    public PluginStatistics() {
    }

    public PluginStatistics(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
