// Stand-in for the host program's hint factory: builds a HintPopup with a painted type icon.
package com.crawler.app.gui.common.widgets;

import java.awt.Color;

import com.common.toolkit.images.PaintedIcons;
import com.crawler.app.gui.common.HintPopup;

public final class Hints {
    private Hints() {
    }

    public static HintPopup create(HintType type, String text) {
        return new HintPopup(PaintedIcons.icon(new Color(50, 110, 220)), text);
    }
}
