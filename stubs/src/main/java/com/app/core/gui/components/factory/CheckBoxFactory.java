// Stand-in for the host program's check box factory: returns plain JCheckBoxes.
package com.app.core.gui.components.factory;

import javax.swing.JCheckBox;

public final class CheckBoxFactory {
    private CheckBoxFactory() {
    }

    public static JCheckBox createCheckBox(String text) {
        return new JCheckBox(text);
    }
}
