/*
 * Table model with one unnamed column over a copied list of items. Values for display come from
 * getValueAt, while getItem returns the stored object unchanged.
 */
package com.ralvilia.plugin.seo.report.view.table;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.table.AbstractTableModel;

class ResultTableModel extends AbstractTableModel {

    private final List rows = new ArrayList();
    final ResultTable owner;

    public ResultTableModel(ResultTable owner, Collection items) {
        this.owner = owner;
        // A null collection gives a table with zero rows.
        if (items != null) {
            rows.addAll(items);
        }
    }

    @Override
    public String getColumnName(int column) {
        return "";
    }

    @Override
    public int getRowCount() {
        if (rows == null) {
            return 0;
        }
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object value = rows.get(rowIndex);
        // An empty string would draw as a blank row, so "(empty)" is shown instead; getItem still
        // returns "".
        if ((value instanceof String) && ((String) value).isEmpty()) {
            // hack: custom rendering for empty strings
            return "(empty)";

        }
        if (value instanceof URL) {
            return value;
        }
        // Any other item is passed to the owner table to get its display value.
        return owner.identity(value);
    }

    /**
     * The popup and the buttons use this raw object, never the substituted display text.
     */
    public Object getItem(int i) {
        return rows.get(i);
    }
}
