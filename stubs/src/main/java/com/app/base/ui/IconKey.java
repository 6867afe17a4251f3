// Stand-in for the host program's icon keys: the status icons the plug-in asks for.
package com.app.base.ui;

public enum IconKey {
    STATUS_OK, STATUS_WARNING
}
