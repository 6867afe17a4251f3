// Stand-in for the host program's core button factory: returns plain JButtons.
package com.app.core.gui.components.factory;

import javax.swing.JButton;

public final class ButtonFactory {
    private ButtonFactory() {
    }

    public static JButton createButton(String text) {
        return new JButton(text);
    }

    /** A plain "?" button; HelpSupport.register gives it its action. */
    public static JButton createHelpButton() {
        return new JButton("?");
    }
}
