/*
 * Builds the SEO overview: an export toolbar above a scroll pane that holds one IssueGroupPanel
 * for each IssueGroup, stacked in a GridBagLayout. setJobPackageId loads the job package from
 * StatsRegistry, and update passes it to every group to refresh counts and visibility. Each group
 * reads the showOnlyErrors flag during refresh, and the toolbar's toggle buttons change it through
 * setShowOnlyErrors. xResizeHeight fits the scroll pane into the height left over in its parent.
 */
package com.ralvilia.plugin.seo.overview;

import com.alee.laf.scroll.WebScrollPane;
import com.ralvilia.core.ui.OverallStatsPanel;
import com.ralvilia.plugin.license.SeoIconType;
import com.ralvilia.plugin.license.SeoResources;
import com.ralvilia.plugin.license.StatsRegistry;
import com.ralvilia.plugin.seo.SeoSite;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JPanel;

public class OverallPanel extends OverallStatsPanel {
    private static final String TITLE = "SEO Overall Statistics";
    private static final int PANEL_WIDTH = 350;

    private SeoSite jobPackage;
    private List<IssueGroupPanel> rows;
    /**
     * Defaults to errors only, which is why groups start hidden and the errors toggle starts
     * selected.
     */
    private boolean showOnlyErrors = true;

    private JPanel filterBar;
    private JPanel rowsContainer;
    private WebScrollPane scrollPane;

    public OverallPanel() {
        this(SeoResources.getIcon(SeoIconType.OVERALL_PANEL_ICON), TITLE);
    }

    public OverallPanel(Icon icon, String title) {
        super(icon, title);
        init();
    }

    private void init() {
        setupLayout();
        createContents();
    }

    private void createContents() {
        IssueGroup[] groups = IssueGroup.values();
        rows = new ArrayList<>(groups.length);

        // The toolbar keeps this panel, so its toggle and PDF listeners call back here.
        filterBar = new ExportToolbar(this);
        add(filterBar);

        rowsContainer = new JPanel();
        rowsContainer.setLayout(new GridBagLayout());

        scrollPane = new WebScrollPane(rowsContainer, false);
        scrollPane.setPreferredWidth(PANEL_WIDTH);

        onCreated();

        add(scrollPane);
        // One constraints object is reused for every row. GridBagLayout copies the constraints
        // when a component is added, so later changes to gridy and weighty do not affect rows
        // already added.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.weightx = 1.0D;

        // Starts at -1 so the pre-increment places the first group at gridy 0; with n groups the
        // filler lands at gridy n.
        int rowIndex = -1;
        for (IssueGroup issueGroup : groups) {
            IssueGroupPanel issueGroupPanel = new IssueGroupPanel(this, issueGroup);
            addRow(issueGroupPanel, ++rowIndex, false, gbc);
            rows.add(issueGroupPanel);

            if (showOnlyErrors) {
                issueGroupPanel.setVisible(false);
            }
        }

        JPanel filler = new JPanel();
        // The filler is the only row with weighty, so it takes the spare height and keeps the
        // groups pinned to the top.
        addRow(filler, ++rowIndex, true, gbc);
    }

    private void addRow(JPanel component, int row, boolean isLast, GridBagConstraints gbc) {
        gbc.gridy = row;
        if (isLast) {
            gbc.weighty = 1.0D;
        }

        rowsContainer.add(component, gbc);
    }

    /**
     * A value equal to the current one is ignored. Otherwise all groups are refreshed, which does
     * nothing until a job package is set.
     */
    public void setShowOnlyErrors(boolean showOnlyErrors) {
        if (this.showOnlyErrors == showOnlyErrors) {
            return;
        }

        this.showOnlyErrors = showOnlyErrors;
        update();
    }

    public boolean isShowOnlyErrors() {
        return showOnlyErrors;
    }

    /**
     * Must run before update has any effect, and before the PDF export reads getJobPackage.
     */
    public void setJobPackageId(String jobPackageId) {
        this.jobPackage = StatsRegistry.getInstance().getCache(jobPackageId, true);
    }

    public SeoSite getJobPackage() {
        return jobPackage;
    }

    public void update() {
        if (jobPackage == null) {
            return;
        }

        for (IssueGroupPanel issueGroupPanel : rows) {
            issueGroupPanel.refresh(jobPackage);
        }
    }

    private void onCreated() {
    }

    private void setupLayout() {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    }

    @Override
    public void xResizeHeight(Component parent, int fixedHeight) {
        // The scroll pane gets the parent's height minus fixedHeight, the scroll pane's y offset,
        // the y offset of this panel's own parent and a 4-pixel border. Example: a parent 600
        // high, fixedHeight 50 and offsets of 30 and 20 give 600 - 104 = 496.
        int totalAvailableHeight = parent.getHeight();
        int paddingElementsHeight = fixedHeight;
        int paddingElementsStartYOffset = (int) scrollPane.getLocation().getY();

        int freeSpace = paddingElementsHeight + paddingElementsStartYOffset;
        freeSpace += ((int) getParent().getLocation().getY());

        final int tableBorderHeight = 4;
        freeSpace += tableBorderHeight;

        int resizedHeight = totalAvailableHeight - freeSpace;
        scrollPane.setPreferredHeight(resizedHeight);
        scrollPane.setMinimumHeight(resizedHeight);
        scrollPane.repaint();
        scrollPane.revalidate();
        repaint();
    }
}
