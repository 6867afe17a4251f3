package com.ralvilia.plugin.seo.checker.ui;

import com.alee.extended.window.WebPopOver;

class PopOverCloseListener implements java.awt.event.ActionListener {
    final SeoCheckPanel panel;
    final WebPopOver popOver;

    PopOverCloseListener(SeoCheckPanel panel2, WebPopOver popOver)
    {
        this.panel = panel2;
        this.popOver = popOver;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
        // Disposing is the only action; the panel reference is not used.
        this.popOver.dispose();
    }
}
