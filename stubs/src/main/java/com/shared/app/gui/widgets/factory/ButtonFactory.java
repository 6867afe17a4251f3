// Stand-in for the host program's shared button factory: returns plain JButtons.
package com.shared.app.gui.widgets.factory;

import javax.swing.JButton;

public final class ButtonFactory {
    private ButtonFactory() {
    }

    public static JButton create(String text) {
        return new JButton(text);
    }
}
