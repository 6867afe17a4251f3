/*
 * Keeps one FilterCountRow per protocol name and stacks the rows top to bottom. Each updateRows
 * call reads the total and the per-protocol counts from ProtocolStatistics. It creates a row the
 * first time a protocol appears, then rewrites every listed row's text.
 */
package com.ralvilia.plugin.seo.overview;

import com.ralvilia.plugin.seo.stats.ProtocolStatistics;

import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Protocol rows are kept by protocol name so later updates change existing rows instead of adding
 * duplicates.
 */
public class ProtocolsPanel extends JPanel {
    /**
     * Keys are protocol name strings and values are their FilterCountRow.
     */
    public Map rowsByProtocol;

    public ProtocolsPanel() {
        super();


        setupBorderAndLayout();
        rowsByProtocol = new HashMap();
    }

    private void setupBorderAndLayout() {
        setBorder(BorderFactory.createEmptyBorder(14, 6, 1, 1));
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    }

    public void updateRows(ProtocolStatistics protocolStatistics) {
        int sum = protocolStatistics.getTotal();

        Map protocolCounts = protocolStatistics.getProtocols();
        for (Object key : protocolCounts.keySet()) {

            String protocol = (String) key;
            // The cast assumes every count in the map is an Integer.
            int thisProtocolCount = ((Integer) protocolCounts.get(protocol)).intValue();

            // Integer percent, rounded down: 3 of 8 gives 300 / 8 = 37. The "%.0f%%" format then
            // shows "37%".
            int percentThisProtocol = (100 * thisProtocolCount / sum);

            FilterCountRow protoRow = (FilterCountRow) rowsByProtocol.get(protocol);
            // Only unseen protocols get a new row, appended below the existing ones.
            if (protoRow == null) {
                protoRow = new FilterCountRow(protocol, thisProtocolCount);
                rowsByProtocol.put(protocol, protoRow);
                add(protoRow);
            }
            // Only the text changes, so the row's error flag and button stay as set at creation.
            // For example, 3 of 8 gives "3 (37%)".
            protoRow.setValue(thisProtocolCount + " (" + String.format("%.0f%%", Float.valueOf(percentThisProtocol)) + ")");
        }
    }
}
