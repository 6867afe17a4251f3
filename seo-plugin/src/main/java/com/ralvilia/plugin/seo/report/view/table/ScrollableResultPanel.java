/*
 * Scroll container for one ResultTableWithActions, which forwards setItems to it. The table and
 * its overlaid buttons scroll as one view, so the buttons stay aligned with their rows.
 */
package com.ralvilia.plugin.seo.report.view.table;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ScrollableResultPanel extends JPanel {

    private ResultTableWithActions table;
    
    public ScrollableResultPanel() {
        initLayout();
    }

    public void setItems(Collection items) {
        table.setItems(items);
    }

    private void initLayout() {
        table = new ResultTableWithActions();

        setLayout(new GridBagLayout());
        // Non-opaque, so the background shows where the table does not paint.
        table.setOpaque(false);

        JScrollPane sp = new JScrollPane();
        sp.setViewportView(table);

        GridBagConstraints c = new GridBagConstraints();
        // Lets the scroll pane fill the whole panel in both directions.
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;

        add(sp, c);
    }
}
