/*
 * Single-column, single-selection table that shows a collection of items, one per row, through a
 * ResultTableModel and the padding renderer.
 */
package com.ralvilia.plugin.seo.report.view.table;

import com.app.client.gui.swing.table.BaseTable;

import java.util.Collection;

import javax.swing.ListSelectionModel;

public class ResultTable extends BaseTable {

    private ResultTableModel model;

    public ResultTable() {
        // Row height of 25 matches ActionButtonPanel's strip height so the overlaid buttons line
        // up with rows.
        setRowHeight(25);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setDefaultRenderer(Object.class, new PaddedCellRenderer(this));
    }

    public void setItems(Collection values) {
        // Each call builds a new model, replacing all rows.
        model = new ResultTableModel(this, values);
        setModel(model);
    }

    /**
     * Returns the raw item, not its display text; setItems must have run first.
     */
    public Object getItemAt(int i) {
        return model.getItem(i);
    }
    
    /** Display value of a row item; items are shown as they are. */
    Object identity( Object o ) {
        return o;
    }
}
