// Stand-in for the host program's tooltip helper: sets a plain Swing tooltip.
package com.common.toolkit.gui.components.helpers;

import javax.swing.JComponent;

public final class TooltipHelper {
    private TooltipHelper() {
    }

    public static void setTooltip(JComponent component, String text) {
        component.setToolTipText(text);
    }
}
