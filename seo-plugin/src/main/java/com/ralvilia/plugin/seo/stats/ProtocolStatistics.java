package com.ralvilia.plugin.seo.stats;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProtocolStatistics implements Serializable {

    private int total = 0;
    private final Map protocols;

    public ProtocolStatistics() {
        protocols = new LinkedHashMap();
    }

    /**
     * Adds one to the total and one to this protocol's count. A protocol's first hit is stored as
     * 1.
     */
    public synchronized void incrementProtocol(String protocol) {
        total++;
        Integer current;
        if ((current = (Integer) protocols.get(protocol)) == null) {
            protocols.put(protocol, 1);
        } else {
            protocols.put(protocol, current + 1);
        }
    }
    
    /**
     * Matches the sum of the protocol counts only while incrementProtocol is the only caller that
     * raises counts. incrementProtocolCount raises a count without raising the total.
     */
    public int getTotal() {
        return total;
    }
    
    public Map getProtocols() {
        return protocols;
    }
    
    // Increments the protocol's counter without touching the total
    public synchronized void incrementProtocolCount(String protocol) {
        Integer current;
        if ((current = (Integer) protocols.get(protocol)) == null) {
            protocols.put(protocol, 1);
        } else {
            protocols.put(protocol, current + 1);
        }        
    }    
}
