package com.ralvilia.plugin.seo.stats;

import java.io.Serializable;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class LinkEndpoints implements Serializable {
    
    private final Map links;
    
    public LinkEndpoints() {        
        links = new LinkedHashMap();
    }
    
    /**
     * A repeated URL reuses the first endpoint stored for it. Each call overwrites its external
     * flag with the latest value and adds parentId to its parents.
     */
    public void add(URL url, boolean external, long parentId) {
        LinkEndpoint newLink = new LinkEndpoint(url);
        LinkEndpoint link = (LinkEndpoint) links.get(newLink.toString());
        if (link == null) {
            links.put(newLink.toString(),newLink);
            link = newLink;
            
        }
        link.setExternal(external);
        link.getParents().add(parentId);
    }
    
    public Map getMap() {
        return links;
    }
    
    public int size() {
        return links.size();
    }           
}
