// Stand-in for the host program's plug-in registry, keyed by metadata id.
package com.ralvilia.core;

import com.ralvilia.core.plugin.AbstractPlugin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginsManager {

    private static final PluginsManager INSTANCE = new PluginsManager();

    private final Map<Integer, AbstractPlugin> plugins = new LinkedHashMap<Integer, AbstractPlugin>();

    public static PluginsManager getInstance() {
        return INSTANCE;
    }

    public void register(AbstractPlugin plugin) {
        plugins.put(plugin.getMetadata().getId(), plugin);
    }

    public Map<Integer, AbstractPlugin> getPlugins() {
        return plugins;
    }
}
