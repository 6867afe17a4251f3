/*
 * One row per link endpoint: a stretching text field showing the endpoint's URL, and an icon
 * button that filters the job table to the endpoint's parent jobs through FilterLinksListener.
 */
package com.ralvilia.plugin.seo.overview;

import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;
import com.ralvilia.plugin.seo.stats.LinkEndpoint;
import com.desktop.app.gui.widgets.ErrorTextField;
import com.desktop.app.gui.widgets.ValueTextField;
import com.desktop.app.gui.widgets.factory.ButtonFactory;
import com.desktop.app.resources.IconKey;
import com.desktop.app.resources.Icons;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LinkEndpointRow extends JPanel {
    /**
     * Package-private so FilterLinksListener can read the endpoint's parents.
     */
    final LinkEndpoint endpoint;
    private final String url;
    private ValueTextField urlEditor;
    private JTextField urlField;
    private JButton filterButton;
    private final Icon icon;

    public LinkEndpointRow(final LinkEndpoint endpoint) {
        // endpoint must be non-null. Its URL is turned into text once here and not read again.
        this.url = endpoint.getUrl().toString();
        this.endpoint = endpoint;
        // Set before initComponents because buildLayout passes icon to the button factory.
        this.icon = Icons.get(IconKey.LINK_FILTER);
        initComponents();

    }

    private void initComponents() {

        // buildLayout must run first, because it creates urlField and filterButton, which the
        // cast, setText and listener below use.
        buildLayout();

        urlEditor = (ValueTextField) urlField;
        // Overwrites the placeholder 0 that buildLayout put in the field.
        urlEditor.setText(url);
        // Reverses the disabled state that buildLayout set, so each endpoint row ends construction
        // with its filter button enabled.
        filterButton.setEnabled(true);

        filterButton.addActionListener(new FilterLinksListener(this));
        TooltipManager.setTooltip(filterButton,
                "<html>Filters the <font color=yellow>SEO Check</font> table <br/>to show these jobs pointing at this link.</html>",
                TooltipWay.down, 700);
    }

    private void buildLayout() {
        urlField = new ErrorTextField();
        filterButton = ButtonFactory.createIconButton(icon);

        setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        setMinimumSize(new Dimension(285, 20));
        setLayout(new GridBagLayout());

        urlField.setColumns(15);
        urlField.setText("0");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Horizontal fill with weight 1 gives the URL field all extra width, while the button
        // keeps its preferred size.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(urlField, gridBagConstraints);

        filterButton.setEnabled(false);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints1.insets = new Insets(0, 6, 0, 0);
        add(filterButton, gridBagConstraints1);

    }
}
