/*
 * A titled vertical panel holding one ResultFilterPanel per check of an IssueGroup, each created
 * hidden. updateRows refreshes every row from new stats, then sets row and group visibility from
 * the overview's showOnlyErrors flag.
 */
package com.ralvilia.plugin.seo.overview;

import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class IssueGroupPanel extends JPanel {
    public SeoOverviewPanel overview;
    private IssueGroup group;
    /**
     * One entry per SeoCheck of the group, in the order getChecks returns them, which is also
     * their order on screen.
     */
    private List<ResultFilterPanel> rows;

    public IssueGroupPanel() {
        super();

        setupBorderAndLayout();

    }

    public IssueGroupPanel(final SeoOverviewPanel overviewPanel, final IssueGroup group) {
        this.overview = overviewPanel;
        this.group = group;

        buildRows();
    }

    private void buildRows() {
        setupBorderAndLayout();

        SeoCheck[] seoChecks = group.getChecks();
        rows = new ArrayList<>(seoChecks.length);
        for (SeoCheck seoCheck : seoChecks) {
            final ResultFilterPanel filterPanel = new ResultFilterPanel(seoCheck);
            add(filterPanel);
            filterPanel.setVisible(false);
            rows.add(filterPanel);

        }
    }

    public void updateRows(final JobPackageSeoStats seoStats) {
        boolean somethingShown = false;
        boolean showOnlyErrors = overview.isShowOnlyErrors();
        for (ResultFilterPanel rowPanel : rows) {
            // Refreshing before reading hasError makes visibility follow the new stats rather than
            // the previous ones.
            rowPanel.updateFromStats(seoStats);

            // With showOnlyErrors true, only rows reporting an error stay visible. With it false,
            // every row is shown.
            if (showOnlyErrors && !rowPanel.hasError()) {
                rowPanel.setVisible(false);
            } else {
                rowPanel.setVisible(true);
                somethingShown = true;
            }
        }

        // With showOnlyErrors true, the whole group is hidden when none of its rows has an error.
        // Otherwise it is always visible.
        if (showOnlyErrors) {
            // Example: with errors-only on and two rows whose hasError is false and true, the
            // first row hides, the second shows and the group stays visible. If every row is
            // false, the group is hidden.
            if (somethingShown) {
                setVisible(true);
            } else {
                setVisible(false);
            }
        } else {
            setVisible(true);
        }
    }

    private void setupBorderAndLayout() {
        // A null group, as left by the no-argument constructor, gives a border with no title.
        setBorder(BorderFactory.createTitledBorder(this.group == null ? null : this.group.getTitle()));
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    }
}
