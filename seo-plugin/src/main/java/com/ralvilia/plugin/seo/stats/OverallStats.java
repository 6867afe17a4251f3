/*
 * Aggregates totals for a job package: a count per Status value, protocol counts, and the link
 * endpoints found. The count methods synchronize on this object. Protocol updates synchronize on
 * the ProtocolStatistics instance, the same lock its own synchronized methods use.
 */
package com.ralvilia.plugin.seo.stats;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

public class OverallStats implements Serializable {

    private final ProtocolStatistics protocolStatistics;
    private final Map overallNumbers;
    private final LinkEndpoints  linkEndpoints;

    public OverallStats() {
        protocolStatistics = new ProtocolStatistics();
        // Keys are Status values, and the values are stored as Integer counts.
        overallNumbers = new EnumMap<Status, Object>(Status.class);
        linkEndpoints = new LinkEndpoints();
    }
        
    public synchronized void increment(Status status) {
            Integer current;
            if ((current = (Integer) overallNumbers.get(status)) == null) {
                overallNumbers.put(status, 1);                
            } else {
                overallNumbers.put(status, current + 1);
            }            
    }
    
    /**
     * Reading a status that has never been counted stores 0 for it, so get also writes to the map.
     * For example, two increments of a status and then get return 2.
     */
    public synchronized int get(Status status) {
        if (overallNumbers.get(status) == null) {
            overallNumbers.put(status, 0);
            return 0;
        }
        return (Integer)overallNumbers.get(status);
    }

    public ProtocolStatistics getProtocolStatistics() {
        return protocolStatistics;
    }        
    
    /**
     * Returns the live protocol map, not a copy, and reads it without taking the lock.
     */
    public Map getProtocols() {
        return protocolStatistics.getProtocols();
    }

    public void incrementProtocol(String protocol) {
        synchronized (protocolStatistics) {
            protocolStatistics.incrementProtocol(protocol);            
        }
    }        
        
    public LinkEndpoints getLinkEndpoints() {
        return linkEndpoints;
    }   
}
