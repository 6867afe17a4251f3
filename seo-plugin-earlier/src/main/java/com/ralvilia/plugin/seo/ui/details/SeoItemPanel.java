/*
 * Shows one SeoPage as two equal side-by-side halves. On the left, a "Values" table is filled from
 * the details of the issue keyed "Value". On the right, a "Properties" list stacks one
 * PropertyRowPanel per other issue. The page constructor builds the components, sets up the table,
 * and creates the tab-header warning label before populating. That label is highlighted when any
 * non-Value issue has WARNING severity, so SeoDetailsPanel can use it as the tab header.
 */
package com.ralvilia.plugin.seo.ui.details;

import com.ralvilia.app.ui.domponents.HighlightLabel;
import com.ralvilia.app.ui.domponents.table.ResultTable;
import com.ralvilia.plugin.seo.SeoIssue;
import com.ralvilia.plugin.seo.SeoPage;
import com.ralvilia.plugin.seo.SeoSeverity;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * holds the details of a single result within the Details panel
 */
public class SeoItemPanel extends JPanel
{
    private SeoPage result;
    private HighlightLabel warningLabel;
    private JPanel propertiesPanel;
    private JPanel propertiesList;
    private JScrollPane propertiesScroll;
    private JPanel valuesPanel;
    private JScrollPane valuesScroll;
    private ResultTable valuesTable;

    public SeoItemPanel()
    {
        buildUi();
        // This constructor sets no page and creates no warning label, so both stay null.
        valuesTable.setOpaque(false);
    }

    public SeoItemPanel(SeoPage r)
    {
        this.result = r;
        buildUi();

        valuesTable.initAppearance();
        valuesTable.setOpaque(false);

        int maxHeight = 40;
        // Caps table rows at 40 pixels so long detail values do not make rows very tall.
        valuesTable.setMaxRowHeight(maxHeight);

        // This must run before populate, because populateProperties sets the highlight on this
        // label.
        warningLabel = new HighlightLabel(getTitle());
        populate(r);
    }

    public String getTitle()
    {
        return result.getName();
    }

    /**
     * warning label used as the tab header, highlighted when the page has warnings
     */
    public JLabel getWarningLabel()
    {
        return warningLabel;
    }

    /**
     * Something to describe the page
     */
    public String getDescription()
    {
        // Uses the page URL as the description, whereas the title uses the page name.
        return result.getUrl();
    }

    /**
     * fill the values table and the properties list
     *
     * @param r
     */
    private void populate(SeoPage r)
    {
        populateValues(r);
        populateProperties(r);
    }

    private void populateValues(SeoPage r)
    {
        // A page without a "Value" issue gets an empty list, so the table shows no rows instead of
        // keeping older ones.
        if (r.getIssues().get("Value") == null)
        {
            valuesTable.setValues(new ArrayList(0));
            return;
        }
        valuesTable.setValues(((SeoIssue) r.getIssues().get("Value")).getDetails());
    }

    private void populateProperties(SeoPage r)
    {
        // Clearing first means populating again replaces the rows instead of adding to them.
        propertiesList.removeAll();

        boolean problems = false;

        Map issues = r.getIssues();

        Set<String> issueNames = issues.keySet();

        for (String key : issueNames)
        {
            // The "Value" issue is shown in the table, so it gets no row and does not count toward
            // the warning highlight.
            if (key.equals("Value"))
            {
                continue;
            }

            SeoIssue issue = (SeoIssue) issues.get(key);


            PropertyRowPanel row = new PropertyRowPanel(issue);
            propertiesList.add(row);
            if (SeoSeverity.WARNING.equals(issue.getType().getSeverity()))
            {
                // One WARNING is enough: with three issues where only one is a warning, the tab
                // header is still highlighted.
                problems = true;
            }
        }

        warningLabel.setHighlighted(problems);
    }

    /**
     * make controls for the panel
     */
    private void buildUi()
    {
        valuesPanel = new JPanel();
        valuesScroll = new JScrollPane();
        valuesTable = new ResultTable();
        propertiesPanel = new JPanel();
        propertiesScroll = new JScrollPane();
        propertiesList = new JPanel();

        // One row with columns created as needed gives the two panels added below equal halves of
        // the width.
        setLayout(new GridLayout(1, 0));

        valuesPanel.setBorder(BorderFactory.createTitledBorder("Values"));

        // Starts with an empty model with no rows or columns; content arrives later through
        // setValues.
        valuesTable.setModel(new DefaultTableModel(
                new Object[][]
                {
                },
                new String[]
                {

                }));

        valuesScroll.setViewportView(valuesTable);

        GroupLayout valuesPanelLayout = new GroupLayout(valuesPanel);
        valuesPanel.setLayout(valuesPanelLayout);
        // The scroll pane prefers 442x234, can grow up to Short.MAX_VALUE and has zero gaps, so it
        // fills the Values panel in both directions.
        valuesPanelLayout.setHorizontalGroup(
                valuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(valuesPanelLayout.createSequentialGroup().addComponent(valuesScroll, GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE).addGap(0, 0, 0)));
        valuesPanelLayout.setVerticalGroup(
                valuesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, valuesPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(valuesScroll, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)));

        add(valuesPanel);

        propertiesPanel.setBorder(BorderFactory.createTitledBorder("Properties"));
        // Under FlowLayout the properties scroll pane keeps its preferred size, left-aligned,
        // instead of stretching to fill the panel.
        propertiesPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        propertiesScroll.setBorder(null);

        // PAGE_AXIS stacks the PropertyRowPanels top to bottom in insertion order.
        propertiesList.setLayout(new BoxLayout(propertiesList, BoxLayout.PAGE_AXIS));
        propertiesScroll.setViewportView(propertiesList);

        propertiesPanel.add(propertiesScroll);

        add(propertiesPanel);
    }
}
