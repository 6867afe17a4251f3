// Stand-in for the host program's link graph of a session: which pages link to which URLs.
package com.narrowteq.darcy.core;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class UrlGraph {

    private final Map<String, Set<UrlReference>> parents = new HashMap<String, Set<UrlReference>>();
    private final Map<String, Set<UrlReference>> children = new HashMap<String, Set<UrlReference>>();

    public synchronized void addLink(URL from, URL to) {
        refs(children, from).add(new UrlReference(to));
        refs(parents, to).add(new UrlReference(from));
    }

    private static Set<UrlReference> refs(Map<String, Set<UrlReference>> map, URL url) {
        return map.computeIfAbsent(url.toString(), k -> new LinkedHashSet<UrlReference>());
    }

    /** The pages that link to url. */
    public synchronized Set<UrlReference> getParents(URL url) {
        return new LinkedHashSet<UrlReference>(parents.getOrDefault(url.toString(), Collections.emptySet()));
    }

    /** The pages that link to url, as getParents. */
    public Set<UrlReference> getCUrl(URL url) {
        return getParents(url);
    }

    /** The links on the page at url. */
    public synchronized Set<UrlReference> getChildren(URL url) {
        return new LinkedHashSet<UrlReference>(children.getOrDefault(url.toString(), Collections.emptySet()));
    }
}
