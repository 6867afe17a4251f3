/*
 * Repaints the whole table-with-buttons panel on every selection change, so the overlaid buttons
 * are redrawn after the table repaints the row beneath them.
 */
package com.ralvilia.plugin.seo.report.view.table;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionRepaintListener implements ListSelectionListener {

    final ResultTableWithActions owner;

    SelectionRepaintListener(ResultTableWithActions owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        owner.repaint();
    }
}
