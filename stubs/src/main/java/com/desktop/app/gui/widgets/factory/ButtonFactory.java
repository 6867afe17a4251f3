// Stand-in for the host program's desktop button factory: returns plain JButtons and JToggleButtons.
package com.desktop.app.gui.widgets.factory;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToggleButton;

public final class ButtonFactory {
    private ButtonFactory() {
    }

    public static JButton createIconButton(Icon icon) {
        return new JButton(icon);
    }

    public static JToggleButton createToggleButton() {
        return new JToggleButton();
    }
}
