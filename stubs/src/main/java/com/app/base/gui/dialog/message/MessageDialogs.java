// Stand-in for the host program's message dialogs: prints the message instead of opening a dialog.
package com.app.base.gui.dialog.message;

public final class MessageDialogs {
    private MessageDialogs() {
    }

    public static void show(String message) {
        System.out.println("[message] " + message);
    }
}
