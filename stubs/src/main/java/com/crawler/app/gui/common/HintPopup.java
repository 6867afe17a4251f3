// Stand-in for the host program's hint popup: a lightweight, non-blocking JPopupMenu with the hint text; show(invoker, x, y) is JPopupMenu's.
package com.crawler.app.gui.common;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

public class HintPopup extends JPopupMenu {
    public HintPopup(Icon icon, String text) {
        JLabel label = new JLabel(text, icon, JLabel.LEADING);
        label.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        add(label);
    }
}
