// Stand-in for the host program's desktop icon keys: the icons the plug-in asks for.
package com.desktop.app.resources;

public enum IconKey {
    LINK_FILTER
}
