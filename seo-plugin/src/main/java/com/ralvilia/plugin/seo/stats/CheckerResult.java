/*
 * Collects the properties one checker reported for a page, keyed by property key in insertion
 * order, and tracks whether any of them carried a warning status.
 */
package com.ralvilia.plugin.seo.stats;

import java.util.LinkedHashMap;
import java.util.Map;

public class CheckerResult {
    private String type;    
    private String description;
    private boolean hasWarning = false;
    private final Map info;
    
    public CheckerResult() {
        info =  new LinkedHashMap();
    }

    public CheckerResult(String type) {
        this.type = type;
        info =  new LinkedHashMap();
    }

    public String getType() {
        return type;
    }    

    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getDescription() {
        return description;
    }
    
    /**
     * Stores the property under its own key. An existing entry with that key is replaced but keeps
     * its original place in iteration order.
     */
    public void add(CheckerResultProperty property) {
        put(property.getKey(), property);
    }
    
    public void put(String key, CheckerResultProperty property) {        
        info.put(key,property);
        // The property must have a status. The flag is ORed in, so once a warning is seen it stays
        // true even if that key is later replaced by a non-warning property.
        hasWarning |= StatusType.WARNING.equals(property.getStatus().getType());
    }
    
    public Map getInfo() {
        return info;
    }
    
    public boolean hasWarning() {
        return hasWarning;
    }
    
    @Override
    public String toString() {
        return info.toString();
    }
}
