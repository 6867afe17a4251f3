// Stand-in for the host program's crawler resources: icons and images painted in code, one colour per key.
package com.crawler.app.resources;

import java.awt.Color;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import com.common.toolkit.images.PaintedIcons;

public final class Resources {
    private Resources() {
    }

    public static Icon getIcon(ResourceKeys key) {
        return new ImageIcon(getImage(key));
    }

    public static Image getImage(ResourceKeys key) {
        switch (key) {
            case OK: return PaintedIcons.image(new Color(60, 170, 60));
            case WARNING: return PaintedIcons.image(new Color(240, 160, 30));
            case INFO: return PaintedIcons.image(new Color(50, 110, 220));
            case CLOSE: return PaintedIcons.image(Color.GRAY);
            default: return PaintedIcons.image(new Color(120, 60, 180));
        }
    }
}
