/*
 * Table cell renderer that draws each cell with the default look but replaces its border with
 * fixed padding.
 */
package com.ralvilia.plugin.seo.report.view.table;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class PaddedCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;
    final ResultTable owner;

    PaddedCellRenderer(ResultTable owner) {
        this.owner = owner;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Super sets text, colours and its own focus border, so the padding must be applied
        // afterwards to win.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The 50-pixel right padding keeps text clear of the button strip drawn over the right end
        // of each row.
        setBorder(BorderFactory.createEmptyBorder(
                0, 2, // top, left 
                0, 50 // bottom, right
                ));
        return this;
    }
}
