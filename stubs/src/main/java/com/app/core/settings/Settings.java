// Stand-in for the host program's settings: an in-memory key/value store.
package com.app.core.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Settings {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private Settings() {
    }

    /** Null when nothing is stored under the key. */
    public static String getString(String key) {
        return VALUES.get(key);
    }

    public static void setString(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static boolean getBoolean(String key) {
        return Boolean.parseBoolean(VALUES.get(key));
    }

    public static void setBoolean(String key, boolean value) {
        VALUES.put(key, String.valueOf(value));
    }
}
