// Stand-in for the host program's icon loader: hands out icons painted in code.
package com.app.base.ui;

import java.awt.Color;

import javax.swing.Icon;

import com.common.toolkit.images.PaintedIcons;

public final class IconLoader {
    private IconLoader() {
    }

    public static Icon getIcon(IconKey key) {
        return PaintedIcons.icon(key == IconKey.STATUS_OK ? new Color(60, 170, 60) : new Color(240, 160, 30));
    }
}
