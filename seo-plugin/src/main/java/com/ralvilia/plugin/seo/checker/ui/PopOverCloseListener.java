/*
 * Action handler for a pop-over's close button. A click disposes the pop-over given at
 * construction, so it must be built with the same pop-over that holds the button.
 */
package com.ralvilia.plugin.seo.checker.ui;

import com.alee.extended.window.WebPopOver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopOverCloseListener implements ActionListener {
    final SeoCheckPanel panel;
    final WebPopOver popOver;

    PopOverCloseListener(SeoCheckPanel panel, WebPopOver popOver)
    {
        this.panel = panel;
        this.popOver = popOver;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        this.popOver.dispose();
    }
}
