// Stand-in for the host program's pop-over factory: builds a MessagePopOver.
package com.shared.app.gui.widgets.factory;

import javax.swing.Icon;

import com.shared.app.gui.widgets.MessagePopOver;

public final class PopOverFactory {
    private PopOverFactory() {
    }

    public static MessagePopOver create(Icon icon, String message) {
        return new MessagePopOver(icon, message);
    }
}
