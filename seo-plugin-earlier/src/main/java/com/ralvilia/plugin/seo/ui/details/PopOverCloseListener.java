/*
 * Action listener for the close button inside a PropertyRowPanel pop-over; firing it disposes the
 * pop-over given at construction.
 */
package com.ralvilia.plugin.seo.ui.details;

import com.alee.extended.window.WebPopOver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopOverCloseListener implements ActionListener
{

    /**
     * The pop-over this listener closes; it is fixed for the listener's lifetime.
     */
    final WebPopOver popOver;
    final PropertyRowPanel owner;

    PopOverCloseListener(PropertyRowPanel owner, WebPopOver popOver)
    {
        this.owner = owner;
        this.popOver = popOver;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        popOver.dispose();
    }
}
