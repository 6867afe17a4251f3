/*
 * Named table of rows, each a key mapped to a list of string cells, kept in insertion order so
 * rows render in the order they were added.
 */
package com.ralvilia.plugin.pdf.render.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportTable {

    private final String name;
    private Map rows;

    public ReportTable(String name) {
        this.name = name;

        this.rows = new LinkedHashMap();
    }

    public String getName() {
        return this.name;
    }

    public void addValue(String rowKey, String rowValue) {
        List rowValues = (List) this.rows.get(rowKey);
        if (rowValues == null) {
            rowValues = new ArrayList();

            this.rows.put(rowKey, rowValues);
        }

        // A null value still creates the row, giving a row with no cells; non-null values append,
        // so duplicate keys accumulate cells.
        if (rowValue == null) {
            return;
        }

        rowValues.add(rowValue);
    }

    public List getValues(String rowKey) {
        return (List) this.rows.get(rowKey);
    }

    public Map getRows() {
        return this.rows;
    }
}
