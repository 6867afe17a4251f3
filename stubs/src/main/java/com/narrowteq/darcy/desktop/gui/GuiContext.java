// Stand-in for the host program's GUI context: hands out one shared instance per class.
package com.narrowteq.darcy.desktop.gui;

import java.util.HashMap;
import java.util.Map;

public final class GuiContext {

    private static final Injector INJECTOR = new Injector();

    private GuiContext() {
    }

    public static Injector getInjector() {
        return INJECTOR;
    }

    public static class Injector {

        private final Map<Class, Object> instances = new HashMap<Class, Object>();

        public synchronized Object getInstance(Class type) {
            try {
                Object o = instances.get(type);
                if (o == null) {
                    o = type.getDeclaredConstructor().newInstance();
                    instances.put(type, o);
                }
                return o;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
