// Stand-in for the host program's toolkit button factory: returns plain JButtons.
package com.common.toolkit.gui.components.helpers;

import javax.swing.Icon;
import javax.swing.JButton;

public final class ButtonFactory {
    private ButtonFactory() {
    }

    public static JButton createIconButton(Icon icon) {
        return new JButton(icon);
    }
}
