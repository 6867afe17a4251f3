// Stand-in for the host program's core images: hands out images painted in code.
package com.app.core.resources;

import java.awt.Color;
import java.awt.Image;

import com.common.toolkit.images.PaintedIcons;

public final class Images {
    private Images() {
    }

    public static Image getImage(ImageKeys key) {
        return PaintedIcons.image(new Color(200, 40, 40));
    }
}
