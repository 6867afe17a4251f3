// Stand-in for the host program's desktop tooltips: sets a plain Swing tooltip.
package com.desktop.app.gui.widgets.factory;

import javax.swing.JComponent;

public final class Tooltips {
    private Tooltips() {
    }

    public static void setTooltip(JComponent component, String text) {
        component.setToolTipText(text);
    }
}
