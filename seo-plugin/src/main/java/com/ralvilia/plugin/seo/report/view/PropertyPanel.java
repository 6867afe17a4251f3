/*
 * Result panel that, beside the inherited messages table, lists a result's other properties as
 * rows inside a titled "Properties" box. Each setResult call reaches refresh, which rebuilds the
 * rows from the result's info map and marks the title label as a warning when any row reports one.
 */
package com.ralvilia.plugin.seo.report.view;

import com.ralvilia.plugin.seo.ui.CheckerResultRow;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;

import java.awt.FlowLayout;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PropertyPanel extends ResultPanel {

    /**
     * Titled frame that wraps the scroll pane holding the property rows.
     */
    private final JPanel borderPanel = new JPanel();
    private final JPanel listPanel;
    private final JScrollPane scrollPane = new JScrollPane();

    public PropertyPanel() {
        listPanel = new JPanel();
        borderPanel.setBorder(BorderFactory.createTitledBorder("Properties"));
        borderPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        scrollPane.setBorder(null);
        listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.PAGE_AXIS));
        scrollPane.setViewportView(listPanel);
        borderPanel.add(scrollPane);
        // ResultPanel's one-row grid puts this box in a second column, next to the messages table.
        add(borderPanel);
    }

    @Override
    protected void refresh() {
        // The panel is reused for each new result, so the old rows must be cleared before new ones
        // are added.
        listPanel.removeAll();
        boolean hasWarning = false;
        // The result field is set by setResult before refresh is called.
        for (Map.Entry e : (Set<Map.Entry>) result.getInfo().entrySet()) {
            // the 'Value' property's messages are shown in the table
            if ("Value".equals(e.getKey())) {
                continue;
            }
            final CheckerResultProperty property = (CheckerResultProperty) e.getValue();
            final CheckerResultRow row = CheckerResultRow.next();
            row.showProperty(property);
            listPanel.add(row);
            // One warning row is enough to flag the whole panel.
            hasWarning |= row.isWarning();
        }
        titleLabel.setWarning(hasWarning);
    }

}
