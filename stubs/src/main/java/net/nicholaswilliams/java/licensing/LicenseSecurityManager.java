// Stand-in for licensing-core 1.1.0's LicenseSecurityManager, which cannot run on Java 17: it
// installs itself as the JVM's SecurityManager and its checks use SecurityManager members that
// Java 10 removed (the inCheck field), so every later permission check fails. LicenseManager only
// loads this class by name; this one installs nothing, and the licence checks are unchanged.
// It must stand before licensing-core on the classpath (stubs is a direct dependency of seo-plugin).
package net.nicholaswilliams.java.licensing;

final class LicenseSecurityManager {

    private LicenseSecurityManager() {
    }
}
