// Stand-in for the host program's client resources: the open-link icon, painted in code.
package com.app.client.resources;

import java.awt.Color;

import javax.swing.Icon;

import com.common.toolkit.images.PaintedIcons;

public final class Resources {
    public static final Icon OPEN_LINK = PaintedIcons.icon(new Color(50, 110, 220));

    private Resources() {
    }
}
