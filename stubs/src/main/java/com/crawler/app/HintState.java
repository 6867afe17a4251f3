// Stand-in for the host program's hint state: remembers, per class, which one-time hints were shown.
package com.crawler.app;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class HintState {
    private static final HintState INSTANCE = new HintState();
    private static final Set<Class<?>> SHOWN = ConcurrentHashMap.newKeySet();

    private HintState() {
    }

    public static HintState getInstance() {
        return INSTANCE;
    }

    public static boolean isShown(Class<?> owner) {
        return SHOWN.contains(owner);
    }

    public static void setShown(Class<?> owner) {
        SHOWN.add(owner);
    }
}
