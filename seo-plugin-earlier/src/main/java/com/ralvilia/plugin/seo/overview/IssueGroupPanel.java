/*
 * Shows one IssueGroup as a titled vertical stack of IssueRowPanel rows, one for each issue type
 * of the group. On each refresh it decides which rows are visible and whether the whole group is.
 */
package com.ralvilia.plugin.seo.overview;

import com.ralvilia.plugin.seo.SeoSite;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class IssueGroupPanel extends JPanel {
    public OverallPanel overview;

    private IssueGroup group;
    private List<IssueRowPanel> rows;

    public IssueGroupPanel() {
        configureLayout();
    }

    public IssueGroupPanel(OverallPanel overview, IssueGroup group) {
        this.overview = overview;
        this.group = group;
        buildUi();
    }

    /**
     * Rows start hidden and become visible only when refresh runs.
     */
    private void buildUi() {
        configureLayout();
        IssueType[] issueTypes = group.getIssueTypes();
        rows = new ArrayList<>(issueTypes.length);
        for (IssueType issueType : issueTypes) {
            IssueRowPanel issueRowPanel = new IssueRowPanel(issueType);
            add(issueRowPanel);
            issueRowPanel.setVisible(false);
            rows.add(issueRowPanel);
        }
    }

    /**
     * Updates every row's count first, so hasErrors reflects the new number, and then applies the
     * mode. Example: with errors-only on and counts 0, 0 and 3, the first two rows hide while the
     * third row and the group show; with all counts 0 the group hides. With errors-only off, every
     * row and the group show.
     */
    public void refresh(SeoSite jobPackage) {
        boolean hasVisibleRow = false;
        boolean showOnlyErrors = overview.isShowOnlyErrors();

        for (IssueRowPanel row : rows) {
            row.updateCount(jobPackage);

            if (showOnlyErrors && !row.hasErrors()) {
                row.setVisible(false);
            } else {
                row.setVisible(true);
                hasVisibleRow = true;
            }
        }

        if (showOnlyErrors) {
            if (hasVisibleRow) {
                setVisible(true);
            } else {
                setVisible(false);
            }
        } else {
            setVisible(true);
        }
    }

    private void configureLayout() {
        // The no-argument constructor has no group, so its border gets a null title.
        setBorder(BorderFactory.createTitledBorder(group == null ? null : group.getTitle()));
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    }
}
