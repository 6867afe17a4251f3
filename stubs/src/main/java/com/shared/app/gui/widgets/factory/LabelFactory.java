// Stand-in for the host program's label factory: returns plain JLabels.
package com.shared.app.gui.widgets.factory;

import javax.swing.JLabel;

public final class LabelFactory {
    private LabelFactory() {
    }

    public static JLabel createLabel(String text) {
        return new JLabel(text);
    }
}
