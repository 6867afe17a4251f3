// Stand-in for the host program's shared icons: the warning icon, painted in code.
package com.shared.app.gui.widgets.factory;

import java.awt.Color;

import javax.swing.Icon;

import com.common.toolkit.images.PaintedIcons;

public final class Icons {
    public static final Icon WARNING = PaintedIcons.icon(new Color(240, 160, 30));

    private Icons() {
    }
}
