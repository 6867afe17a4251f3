// Stand-in for the host program's toolkit image loader: hands out images painted in code.
package com.common.toolkit.images;

import java.awt.Color;
import java.awt.Image;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static Image getImage(ImageKeys key) {
        return PaintedIcons.image(new Color(50, 110, 220));
    }
}
