// Stand-in for the host program's message keys: the dialog titles the plug-in uses.
package com.host.app.gui.common.message;

public final class MessageKeys {
    public static final String ERROR_TITLE = "Error";

    private MessageKeys() {
    }
}
