/*
 * Mouse listener that opens the owner's detail popup for the table row under a click. It works
 * both on the table and on the row buttons overlaid on it: the click point is converted to table
 * coordinates, that cell is selected, and its item becomes the popup's target.
 */
package com.ralvilia.plugin.seo.report.view.table;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class RowPopupListener extends MouseAdapter {

    private final boolean rightClickOnly;
    final ResultTableWithActions owner;

    public RowPopupListener(ResultTableWithActions owner) {
        this.owner = owner;
        // The default form reacts to right clicks only.
        rightClickOnly = true;
    }

    public RowPopupListener(ResultTableWithActions owner, boolean rightClickOnly) {
        this.owner = owner;
        this.rightClickOnly = rightClickOnly;
    }

    @Override
    public void mouseClicked(MouseEvent event) {

        if (rightClickOnly && !SwingUtilities.isRightMouseButton(event)) {
            return;
        }

        Object item = selectRowAt(event);
        // A click outside any cell, such as the area below the last row, opens no popup.
        if (item == null) {
            return;
        }

        // The target is set before show so the popup acts on the clicked item.
        owner.detailPopup.setTarget(item);
        owner.detailPopup.show(event.getComponent(), event.getX(), event.getY());
    }

    /**
     * Selects the cell under the event and returns its row item, or null when no cell is there.
     */
    private Object selectRowAt(MouseEvent event) {
        // the event may come from a row button, so use table coordinates
        Point tablePoint = SwingUtilities.convertPoint(event.getComponent(), event.getPoint(), owner.table);

        int r = owner.table.rowAtPoint(tablePoint);
        int c = owner.table.columnAtPoint(tablePoint);
        // rowAtPoint and columnAtPoint return -1 when the point lies outside the table's cells.
        if (r == -1 || c == -1) {
            return null;
        }

        // Selecting the cell shows which row the popup applies to, and it also triggers the
        // selection repaint of the buttons.
        owner.table.setRowSelectionInterval(r, r);
        owner.table.setColumnSelectionInterval(c, c);

        // The row index comes straight from the view and is used as the model index.
        return owner.table.getItemAt(r);
    }
}
