// Stand-in for the host program's message pop-over: a lightweight, non-blocking popup with an icon and a message.
package com.shared.app.gui.widgets;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

import com.alee.extended.window.PopOverDirection;

public class MessagePopOver {
    private final JLabel label;

    public MessagePopOver(Icon icon, String message) {
        label = new JLabel(message, icon, JLabel.LEADING);
        label.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
    }

    public void setMessage(String message) {
        label.setText(message);
    }

    /** Opens beside the invoker on the given side; closes on the next click elsewhere. */
    public void show(Component invoker, PopOverDirection direction) {
        JPopupMenu popup = new JPopupMenu();
        popup.add(label);
        Dimension size = popup.getPreferredSize();
        int x = 0;
        int y = 0;
        switch (direction) {
            case right: x = invoker.getWidth(); break;
            case left: x = -size.width; break;
            case up: y = -size.height; break;
            default: y = invoker.getHeight(); break;
        }
        popup.show(invoker, x, y);
    }
}
