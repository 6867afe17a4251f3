// Stand-in for the host program's message types: the kinds of message the plug-in shows.
package com.app.core.gui.support.messages;

public enum MessageType {
    INVALID_INPUT
}
