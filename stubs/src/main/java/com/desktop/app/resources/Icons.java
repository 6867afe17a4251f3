// Stand-in for the host program's desktop icons: hands out icons painted in code.
package com.desktop.app.resources;

import java.awt.Color;

import javax.swing.Icon;

import com.common.toolkit.images.PaintedIcons;

public final class Icons {
    private Icons() {
    }

    public static Icon get(IconKey key) {
        return PaintedIcons.icon(new Color(120, 60, 180));
    }
}
