/*
 * Opens the details for a check when a cell's button is clicked. The renderer or the editor sets
 * the link name for the current cell, and a click passes that name to the owner's
 * controller.showDetails.
 */
package com.ralvilia.plugin.seo.checker.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LinkActionListener implements ActionListener {
    private final SeoCheckPanel panel;
    private String linkName;
    final SeoCheckPanel owner;

    public LinkActionListener(SeoCheckPanel owner, SeoCheckPanel panel)
    {
        this.owner = owner;
            this.panel = panel;
    }

    public void setLinkName(String linkName)
    {
        this.linkName = linkName;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        this.owner.controller.showDetails(this.linkName);
    }
}
