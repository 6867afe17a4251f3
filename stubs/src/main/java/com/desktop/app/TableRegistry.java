// Stand-in for the host program's registry of the job tables, keyed by package id.
package com.desktop.app;

import java.util.HashMap;
import java.util.Map;

public final class TableRegistry {

    public static final Map tables = new HashMap();

    private TableRegistry() {
    }
}
