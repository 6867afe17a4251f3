// Stand-in for the host program's object popup menu: a plain JPopupMenu showing the text of its target object.
package com.app.client.gui.swing.popup;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ObjectPopupMenu extends JPopupMenu {
    private Object target;

    public void setTarget(Object target) {
        this.target = target;
    }

    @Override
    public void show(Component invoker, int x, int y) {
        removeAll();
        JMenuItem item = new JMenuItem(String.valueOf(target));
        item.setEnabled(false);
        add(item);
        super.show(invoker, x, y);
    }
}
