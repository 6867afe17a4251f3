/*
 * Shared base for the table cell renderer and editor. It is a panel holding one button, and a
 * LinkActionListener built from the two panels passed in handles the button's clicks. Subclasses
 * change the button's icon, text and visibility, and the listener's link name, for each cell.
 */
package com.ralvilia.plugin.seo.checker.ui;

import com.crawler.app.gui.common.widgets.ButtonFactory;
import com.crawler.app.resources.ResourceKeys;
import com.crawler.app.resources.Resources;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

public class BaseCellPanel extends JPanel {

    final SeoCheckPanel panel;
	protected final JButton button = ButtonFactory.createButton();

    public BaseCellPanel(SeoCheckPanel panel, SeoCheckPanel linkPanel)
    {
        this.panel = panel;
        this.setOpaque(true);
        this.button.setIcon(Resources.getIcon(ResourceKeys.OK));
        this.setLayout(new GridBagLayout());
        this.button.addActionListener(new LinkActionListener(panel, linkPanel));

        GridBagConstraints c = new GridBagConstraints();
        // The negative top inset pulls the button 10 pixels up inside the cell.
        c.insets = new Insets(-10, 0, 0, 0);
        this.add(this.button, c);
    }
}
