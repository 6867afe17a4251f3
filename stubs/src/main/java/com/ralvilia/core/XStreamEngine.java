// Stand-in for the host program's XStream engine: saves and opens sessions as XML.
package com.ralvilia.core;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class XStreamEngine {

    private static final XStreamEngine INSTANCE = new XStreamEngine();

    private final XStream xstream = new XStream();

    private XStreamEngine() {
        xstream.allowTypesByWildcard(new String[] {"com.**", "de.phleisch.**", "java.**"});
    }

    public static XStreamEngine get() {
        return INSTANCE;
    }

    public void setClassLoader(ClassLoader classLoader) {
        xstream.setClassLoader(classLoader);
    }

    public void alias(String name, Class type) {
        xstream.alias(name, type);
    }

    public void save(Object object, File file) throws IOException {
        try (OutputStream os = new FileOutputStream(file)) {
            xstream.toXML(object, os);
        }
    }

    public Object open(File file) {
        return xstream.fromXML(file);
    }
}
