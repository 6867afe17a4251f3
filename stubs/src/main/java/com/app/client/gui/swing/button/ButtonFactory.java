// Stand-in for the host program's button factory: returns plain JButtons.
package com.app.client.gui.swing.button;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public final class ButtonFactory {
    private ButtonFactory() {
    }

    public static JButton createButton(String text) {
        return new JButton(text);
    }

    /** A button that runs the action and shows only the icon. */
    public static JButton createActionButton(Icon icon, Action action) {
        JButton button = new JButton(action);
        button.setText(null);
        button.setIcon(icon);
        return button;
    }
}
