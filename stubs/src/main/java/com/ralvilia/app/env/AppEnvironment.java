// Stand-in for the host program's environment: the work folder (system property app.workdir, default "work").
package com.ralvilia.app.env;

import java.io.File;

public final class AppEnvironment {

    private AppEnvironment() {
    }

    public static File getGlobalWorkDirectory() {
        return new File(System.getProperty("app.workdir", "work"));
    }
}
