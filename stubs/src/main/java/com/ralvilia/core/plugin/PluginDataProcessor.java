// Stand-in for the host program's data processor base: the engine calls supports, init, process.
package com.ralvilia.core.plugin;

import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.processing.DataChunk;
import de.phleisch.app.itsucks.processing.DataProcessorInfo;

public abstract class PluginDataProcessor {

    public abstract boolean supports(Job job);

    public void init() {
    }

    public abstract DataChunk process(DataChunk dataChunk);

    public abstract DataProcessorInfo getInfo();
}
