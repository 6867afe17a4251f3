/*
 * Details panel titled "SEO Details" that shows one tab per SeoPage of the selected download job.
 * Each update call clears the tabs and fetches fresh item panels from SeoCache. It adds each panel
 * as a tab and replaces the tab header with that panel's warning label. GroupLayout makes the tab
 * pane fill the whole panel.
 */
package com.ralvilia.plugin.seo.ui.details;

import com.ralvilia.core.ui.JobDetailsPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JTabbedPane;

/**
 * holds the details of a single url within the Details panel
 */
public class SeoDetailsPanel extends JobDetailsPanel {

    private static final String TITLE = "SEO Details";
    private JTabbedPane tabs;

    public SeoDetailsPanel() {
        super(null, TITLE);
        initComponents();
    }

    public void update(UrlDownloadJob job) {
        // Clearing first restarts tab indices at 0 so they match the loop index, and it leaves the
        // pane empty for a null job.
        tabs.removeAll();

        List items = SeoCache.getInstance().getItems(job);

        if (items == null) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            SeoItemPanel item = (SeoItemPanel) items.get(i);
            tabs.addTab(item.getTitle(), item);
            // Tab i was just added, so the index is valid; the custom header replaces the plain
            // title text and can be highlighted when the page has warnings.
            tabs.setTabComponentAt(i, item.getWarningLabel());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        tabs = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tabs));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tabs));
    }
}
