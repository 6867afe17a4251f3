/*
 * A vertical list of link endpoint rows that only grows. Each call to addLinkRows appends rows for
 * endpoints beyond those already shown and never removes a row.
 */
package com.ralvilia.plugin.seo.overview;

import com.ralvilia.plugin.seo.stats.LinkEndpoint;
import com.ralvilia.plugin.seo.stats.LinkEndpoints;

import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ExternalLinksPanel extends JPanel {
    private int shownCount;

    public ExternalLinksPanel() {
        super();

        setupBorderAndLayout();
        shownCount = 0;
    }

    private void setupBorderAndLayout() {
        setBorder(BorderFactory.createEmptyBorder(14, 6, 1, 47));
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    }

    public void addLinkRows(LinkEndpoints linkEndpoints) {
        if (linkEndpoints == null) {
            return;
        }

        int size = linkEndpoints.size();
        // Rows are added only when the map has grown. Example: shownCount 3 and size 5 skip the
        // first three entries, add two rows and set shownCount to 5. An equal or smaller size
        // changes nothing.
        if (size > shownCount) {

            int i = 0;
            for (Map.Entry entry : (Set<Map.Entry>) linkEndpoints.getMap().entrySet()) {
                // rows for the first shownCount endpoints already exist
                if (i++ < shownCount) {
                    continue;
                }
                LinkEndpoint endpoint = (LinkEndpoint) entry.getValue();
                LinkEndpointRow row = new LinkEndpointRow(endpoint);
                add(row);

            }
            shownCount = size;
        }
    }
}
