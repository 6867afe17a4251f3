/*
 * Keeps one job's checker results keyed by checker type, in insertion order, together with a
 * slash-separated trail of the status codes those results reported.
 */
package com.ralvilia.plugin.seo.stats;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class JobSeoStats {

    private JobPackageSeoStats parent;
    private String url;
    private StringBuilder sb;    
    private Map checkersInfo;
    
    public JobSeoStats() {        
        checkersInfo = new LinkedHashMap();
        sb = new StringBuilder("/");        
    }

    public JobSeoStats(JobPackageSeoStats parent, String url) {        
        this.url = url;
        this.parent = parent;        
        checkersInfo = new LinkedHashMap();
        sb = new StringBuilder("/");        
    }

    public JobPackageSeoStats getParent() {
        return parent;
    }    

    public String getUrl() {
        return url;
    }

    public Map getCheckersInfos() {
        return checkersInfo;
    }
    
    /**
     * A result with an existing type replaces the stored one, but the codes appended earlier stay
     * in the trail. For example, properties with codes 200, -1 and 404 turn "/" into "/200/404/".
     */
    public void add(CheckerResult result) {
        checkersInfo.put(result.getType(), result);
        // The unchecked cast requires every value in the result's info map to be a
        // CheckerResultProperty with a non-null status.
        for (CheckerResultProperty property: (Collection<CheckerResultProperty>)result.getInfo().values()) {
            int code  = property.getStatus().getCode();
            if (code == -1) {
                continue;
            }

            appendCode(code);
        }                
    }

    public CheckerResult get(String type) {
        return (CheckerResult) checkersInfo.get(type);
    }

    public void appendCode(int code) {
        sb.append(code).append("/");
    }

    public String getCodes() {
        return sb.toString();
    }        
}
