/*
 * Action listener for the row's "Read more..." button; it shows the owning row's pop-over,
 * anchored to that button and opening to the right.
 */
package com.ralvilia.plugin.seo.ui.details;

import com.alee.extended.window.PopOverDirection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopOverOpenListener implements ActionListener
{

    final PropertyRowPanel owner;

    PopOverOpenListener(PropertyRowPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Showing pop over relative to button
        owner.popOver.show(owner.readMoreButton, PopOverDirection.right);
    }
}
