// Stand-in for the host program's message dialog: prints the error to stderr instead of opening a dialog.
package com.host.app.gui.common.message;

public final class MessageDialog {
    private MessageDialog() {
    }

    public static void showError(String title, String message, String details) {
        System.err.println("[" + title + "] " + message + (details == null ? "" : " (" + details + ")"));
    }
}
