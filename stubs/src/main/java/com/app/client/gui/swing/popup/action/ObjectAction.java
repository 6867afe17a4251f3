// Stand-in for the host program's object action: a Swing action that works on one object.
package com.app.client.gui.swing.popup.action;

import javax.swing.AbstractAction;

public abstract class ObjectAction extends AbstractAction {
    private Object object;

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
