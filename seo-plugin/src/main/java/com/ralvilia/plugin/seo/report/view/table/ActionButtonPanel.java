/*
 * Vertical column of small button strips, one per table item, built by asking the owning
 * ResultTableWithActions for that item's buttons. It is laid over the right end of the result
 * table, so strip N lines up with row N.
 */
package com.ralvilia.plugin.seo.report.view.table;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.util.Collection;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ActionButtonPanel extends JPanel {

    /**
     * Height 25 matches ResultTable's row height, which keeps each strip level with its row; the
     * width of 60 fits the two buttons buildButtons can return.
     */
    private static final Dimension BUTTON_SIZE = new Dimension(60, 25);

    public ActionButtonPanel() {
        initLayout();
    }

    private void initLayout() {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    }

    public void populate(ResultTableWithActions owner, Collection items) {
        // Clears the strips of the previous item list.
        removeAll();
        // A null list leaves the column empty, matching the table's zero rows.
        if (items == null) {
            return;
        }

        for (Object item : items) {
            final JPanel p = new JPanel();
            p.setLayout(new BoxLayout(p, BoxLayout.LINE_AXIS));
            p.setPreferredSize(BUTTON_SIZE);
            p.setMinimumSize(BUTTON_SIZE);
            p.setMaximumSize(BUTTON_SIZE);
            p.setOpaque(false);
            // With right-to-left order the first button, "...", sits at the right edge, and the
            // open-link button goes to its left.
            p.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            for (JButton b : (List<JButton>) owner.buildButtons(item)) {
                p.add(b);
            }
            add(p);
        }
    }
}
