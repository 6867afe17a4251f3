// Stand-in for the host program's sessions manager: the session the host runs or shows.
package com.ralvilia.core.session;

public final class SessionsManager {

    private static final SessionsManager INSTANCE = new SessionsManager();

    private JobPackageSession session = new JobPackageSession("none", "");

    public static SessionsManager getInstance() {
        return INSTANCE;
    }

    public JobPackageSession getSession() {
        return session;
    }

    public void setSession(JobPackageSession session) {
        this.session = session;
    }
}
