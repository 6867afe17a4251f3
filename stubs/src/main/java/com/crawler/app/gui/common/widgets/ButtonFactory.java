// Stand-in for the host program's crawler button factory: returns plain JButtons.
package com.crawler.app.gui.common.widgets;

import javax.swing.JButton;

public final class ButtonFactory {
    private ButtonFactory() {
    }

    public static JButton createButton() {
        return new JButton();
    }
}
