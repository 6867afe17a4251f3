// Stand-in for the host program's plug-in metadata.
package com.ralvilia.core.plugin;

public class PluginMetadata {

    private final int id;
    private final String name;
    private final String description;
    private final String version;
    private final Class dataProcessorClass;

    public PluginMetadata(int id, String name, String description, String version, Class dataProcessorClass) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.version = version;
        this.dataProcessorClass = dataProcessorClass;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public Class getDataProcessorClass() {
        return dataProcessorClass;
    }
}
