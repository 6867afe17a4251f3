// Stand-in for the host program's resource anchor: only used to look up class-path resources such as /help-icon.png.
package com.app.base.resources;

public final class Resources {
    private Resources() {
    }
}
