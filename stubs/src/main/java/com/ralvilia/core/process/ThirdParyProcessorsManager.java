// Stand-in for the host program's third-party processes, a live list per package.
package com.ralvilia.core.process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdParyProcessorsManager {

    private final Map<String, List> processes = new HashMap<String, List>();

    /** The package's live list; an unknown package gives a new list, kept only when create is true. */
    public synchronized List getJobPackageProcesses(String packageId, boolean create) {
        List list = processes.get(packageId);
        if (list == null) {
            list = new ArrayList();
            if (create) {
                processes.put(packageId, list);
            }
        }
        return list;
    }
}
