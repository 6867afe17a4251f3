// Stand-in for the host program's core message dialogs: prints the message instead of opening a dialog.
package com.app.core.gui.support.messages;

import java.awt.Component;

public final class MessageDialogs {
    private MessageDialogs() {
    }

    public static void show(MessageType type, String message, Component parent) {
        System.out.println("[" + type + "] " + message);
    }
}
