/*
 * On click, builds an include rule on the parent-id column from the row endpoint's parents. It
 * then switches the package view to its table and applies the rule to the table registered under
 * the current package's id.
 */
package com.ralvilia.plugin.seo.overview;

import com.desktop.app.TableRegistry;
import com.desktop.app.gui.main.MainWindow;
import com.desktop.app.gui.main.panels.filter.FilterAction;
import com.desktop.app.gui.main.panels.filter.FilterColumn;
import com.desktop.app.gui.main.panels.filter.FilterRule;
import com.desktop.app.gui.main.panels.filter.FilterableTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

class FilterLinksListener implements ActionListener {
    final LinkEndpointRow row;

    FilterLinksListener(final LinkEndpointRow row) {
        this.row = row;
    }

    public void actionPerformed(final ActionEvent e) {
        // builds a regex matching any of the parent job ids, e.g. ^(1|2|3)$
        StringBuilder sb = new StringBuilder("^(");

        for (final Long parent : (Set<Long>) row.endpoint.getParents()) {
            sb.append(parent.longValue()).append("|");
        }

        // Drops the trailing '|' left by the loop, so two parents 7 and 9 yield ^(7|9)$.
        sb.setLength(sb.length() - 1);
        sb.append(")$");

        FilterRule filter = new FilterRule(FilterAction.INCLUDE, sb.toString(), FilterColumn.PARENT_ID, "client error codes");
        MainWindow.getInstance().getPackageView().showTable();
        String id = MainWindow.getInstance().getPackageView().getCurrentPackage().getId();

        // The cast assumes the registry entry for this id is a FilterableTable.
        FilterableTable jobTable = (FilterableTable) TableRegistry.tables.get(id);
        jobTable.applyFilter(filter);
    }
}
