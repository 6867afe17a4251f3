/*
 * Identifies a link target by its URL, records the ids of the pages that link to it, and flags
 * whether the target is external.
 */
package com.ralvilia.plugin.seo.stats;

import java.io.Serializable;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public class LinkEndpoint implements Serializable {

    private final URL url;
    private final String representation;
    private final Set parents;
    private boolean external;
    
    public LinkEndpoint(URL url) {
        this.url = url;
        parents = new LinkedHashSet();
        // Used as the identity for equals and hashCode
        representation = "http://d.d?url=" + url.toString();
    }    
    
    public URL getUrl() {
        return url;
    }
    
    public Set getParents() {
        return parents;
    }
    
    public boolean isExternal() {
        return external;
    }
    
    public void setExternal(boolean external) {
        this.external = external;
    }

    /**
     * Uses the same string as equals, so endpoints that are equal also have equal hash codes.
     */
    @Override
    public int hashCode() {
        return representation.hashCode();
    }

    @Override
    public String toString() {
        return representation;
    }

    /**
     * Equality depends only on the representation string. Two endpoints with the same URL text are
     * equal whatever their external flag or parents, and URL.equals with its host lookup is never
     * called.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LinkEndpoint)) {
            return false;
        }
        LinkEndpoint other = (LinkEndpoint) obj;
        return this.toString().equals(other.toString());
    }
}
