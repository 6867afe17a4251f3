/*
 * Plugin panel that shows SEO statistics for a job package under a FilterToolbar, in three tabs:
 * issues grouped by IssueGroup, protocols, and external links. Statistics reach the stats field
 * through setJobPackageId or onStatisticsUpdated. update then pushes them to every group panel,
 * the protocols panel and the links panel. The group panels read showOnlyErrors on each update,
 * and the toolbar changes it through setShowOnlyErrors.
 */
package com.ralvilia.plugin.seo.overview;

import com.alee.laf.scroll.WebScrollPane;
import com.alee.laf.tabbedpane.WebTabbedPane;
import com.ralvilia.plugin.seo.IconResource;
import com.ralvilia.plugin.seo.SeoStatsRegistry;
import com.ralvilia.plugin.seo.SeoUiResources;
import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.desktop.app.gui.main.panels.base.PluginPanel;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.core.job.statistics.PluginStatistics;

import de.phleisch.app.itsucks.event.Event;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class SeoOverviewPanel extends PluginPanel {

    private static final String TITLE = "SEO Overall Statistics";
    private static final int TAB_WIDTH = 350;
    /**
     * this is the data backing this panel
     */
    private JobPackageSeoStats stats;

    private List<IssueGroupPanel> groupPanels;
    /**
     * Starts true, matching the preselected errors-only toggle in FilterToolbar.
     */
    private boolean showOnlyErrors = true;

    private FilterToolbar toolbar;

    private JPanel issuesPanel;
    private ProtocolsPanel protocolsPanel;
    private ExternalLinksPanel linksPanel;
    private WebScrollPane scrollPane;


    public SeoOverviewPanel() {
        this(SeoUiResources.getIcon(IconResource.OVERALL_PANEL_ICON), TITLE);
    }

    public SeoOverviewPanel(Icon icon, String title) {
        super(icon, title);
        initUi();
    }

    private void initUi() {
        setupLayout();
        buildTabs();
    }

    private void buildTabs() {
        IssueGroup[] issueGroups = IssueGroup.values();
        groupPanels = new ArrayList<>(issueGroups.length);
        // The toolbar is created with this panel and added before the scroll pane, so it sits
        // above the tabs in the vertical BoxLayout.
        toolbar = new FilterToolbar(this);
        add(toolbar);

        JTabbedPane tabs = new WebTabbedPane();

        issuesPanel = new JPanel();
        issuesPanel.setLayout(new GridBagLayout());

        tabs.addTab("Issues", issuesPanel);

        protocolsPanel = new ProtocolsPanel();
        tabs.addTab("Protocols", protocolsPanel);

        linksPanel = new ExternalLinksPanel();
        tabs.addTab("External Links", linksPanel);

        scrollPane = new WebScrollPane(tabs, false);

        scrollPane.setPreferredWidth(TAB_WIDTH);
        bindListeners();
        add(scrollPane);

        // Build up issuesPanel, one row per issue group
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.weightx = 1.0;

        // Starts at -1 because it is incremented before each use, so the first group lands on row
        // 0 and the filler on the row after the last group.
        int gridy = -1;

        for (IssueGroup issueGroup : issueGroups) {
            IssueGroupPanel issueGroupPanel = new IssueGroupPanel(this, issueGroup);
            gridy++;
            // gbc is shared across calls, but GridBagLayout copies the constraints on add. weighty
            // stays 0 for every group row because only the filler call sets it to 1.0, and that
            // call comes last.
            addTabRow(issueGroupPanel, gridy, false, gbc);
            groupPanels.add(issueGroupPanel);
            // Groups start hidden when showOnlyErrors is true; update() reveals those with errors.
            if (showOnlyErrors) {
                issueGroupPanel.setVisible(false);
            }
        }

        // filler row that takes the remaining vertical space
        JPanel padsoutPanel = new JPanel();
        addTabRow(padsoutPanel, gridy + 1, true, gbc);

        scrollPane.getViewport().setBackground(getBackground());
    }

    private void addTabRow(JPanel panel, int gridy, boolean weighty, GridBagConstraints constraints) {
        constraints.gridy = gridy;
        if (weighty)
            constraints.weighty = 1.0;

        issuesPanel.add(panel, constraints);
    }


    public void setShowOnlyErrors(boolean showOnlyErrors) {

        // Skipping an unchanged flag avoids a full refresh. While stats is still null, update
        // returns at once, and the new flag takes effect on the next update.
        if (this.showOnlyErrors == showOnlyErrors) {
            return;
        }

        this.showOnlyErrors = showOnlyErrors;
        update();
    }

    public boolean isShowOnlyErrors() {
        return showOnlyErrors;
    }

    public void setJobPackageId(String packageId) {
        // Only replaces stats; the panels change on the next update call.
        this.stats = SeoStatsRegistry.getInstance().getStats(packageId, true);
    }

    public JobPackageSeoStats getStats() {
        return stats;
    }

    public void update() {

        if (this.stats == null) {
            return;
        }

        for (IssueGroupPanel issueGroupPanel : groupPanels) {
            issueGroupPanel.updateRows(stats);
        }

        protocolsPanel.updateRows(stats.getOverallStats().getProtocolStatistics());

        // The links panel only appends rows for endpoints beyond its shown count, so it is not
        // cleared here.
        linksPanel.addLinkRows(stats.getOverallStats().getLinkEndpoints());
    }

    private void bindListeners() {
    }

    private void setupLayout() {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    }

    public void xResizeHeight(final Component parent, final int bottomHeight) {
        // The offset is the scroll pane's y within this panel, plus bottomHeight, plus this
        // panel's y within its container, plus 4 pixels of padding. Example: 30 + 50 + 100 + 4 =
        // 184, so a parent 600 high gives the scroll pane 416.
        int scrollPaneOffset = (int) (scrollPane.getLocation().getY() + bottomHeight);
        scrollPaneOffset = (int) (scrollPaneOffset + getParent().getLocation().getY());

        int bottomPadding = 4;
        scrollPaneOffset = scrollPaneOffset + bottomPadding;

        int newHeight = parent.getHeight() - scrollPaneOffset;
        scrollPane.setPreferredHeight(newHeight);
        scrollPane.setMinimumHeight(newHeight);
        scrollPane.repaint();
        scrollPane.revalidate();

        repaint();
    }

    @Override
    public void processEvent(final Event event) {
        // Pass events on to the toolbar
        toolbar.processEvent(event);
    }

    @Override
    public void onStatisticsUpdated(JobPackageStatistics statistics) {
        // If several plugin statistics are JobPackageSeoStats, the last one iterated wins. If
        // there are none, stats keeps its previous value.
        for (PluginStatistics pluginStatistics : statistics.getPluginStatistics().values()) {
            if (pluginStatistics instanceof JobPackageSeoStats) {
                stats = (JobPackageSeoStats) pluginStatistics;
            }
        }

        // Export is enabled whether or not a JobPackageSeoStats was found, still subject to the
        // toolbar's Chains check. This method does not call update.
        toolbar.setExportEnabled(true);
    }

    /**
     * Read by ExportPdfListener. It reads from PackageContext rather than from the stats field.
     */
    public JobPackageStatistics currentStatistics() {
        return PackageContext.getCurrentPackage().getStatistics();
    }
}
