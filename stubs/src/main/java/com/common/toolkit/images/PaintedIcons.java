// Stand-in helper for the host program's icons: paints small coloured squares instead of loading icon files.
package com.common.toolkit.images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class PaintedIcons {
    private PaintedIcons() {
    }

    /** A 16x16 rounded square in the given colour with a darker outline. */
    public static BufferedImage image(Color color) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillRoundRect(2, 2, 12, 12, 4, 4);
        g.setColor(color.darker());
        g.drawRoundRect(2, 2, 11, 11, 4, 4);
        g.dispose();
        return img;
    }

    public static Icon icon(Color color) {
        return new ImageIcon(image(color));
    }
}
