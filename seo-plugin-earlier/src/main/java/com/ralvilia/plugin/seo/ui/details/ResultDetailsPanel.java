/*
 * Builds a view of one SeoPage's issues under a given name. When no page is given, only a rounded
 * notice saying no info is available is shown. Otherwise two titled 500x200 scroll areas are
 * placed side by side with GridBagLayout: "Values" at column 0 and "Properties" at column 11. The
 * issue keyed "Value" becomes a quoted, tinted label in Values. Every other issue becomes a
 * four-cell Properties row: name, details, type icon and type message. addToGrid builds the
 * GridBagConstraints for all of these placements.
 */
package com.ralvilia.plugin.seo.ui.details;

import com.alee.extended.painter.BorderPainter;
import com.alee.laf.label.WebLabel;
import com.alee.managers.style.skin.web.WebLabelPainter;
import com.ralvilia.app.resources.ColorKeys;
import com.ralvilia.app.resources.ImageUtils;
import com.ralvilia.plugin.seo.SeoIssue;
import com.ralvilia.plugin.seo.SeoPage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * contains SEO result details for one page
 */
public class ResultDetailsPanel extends JPanel
{
    private static Map cache = new HashMap();
    private String name;
    private SeoPage result;

    public ResultDetailsPanel()
    {
        buildUi();
    }

    public ResultDetailsPanel(String name, SeoPage r)
    {
        this.result = r;
        this.name = name;

        buildUi();
    }

    public String getTitle()
    {
        // Returns the name given at construction, or null for the no-argument constructor.
        return name;
    }

    private void buildUi()
    {

        // This red line border is set before the null check, so it surrounds both the notice and
        // the full view.
        setBorder(BorderFactory.createLineBorder(Color.red));

        if (result == null)
        {
            // With the no-argument constructor both fields are null, and string concatenation
            // gives "No null info available".
            WebLabel message = new WebLabel("No " + name + " info available");
            BorderPainter cellPainter = new BorderPainter<WebLabel>();
            cellPainter.setRound(12);
            cellPainter.setWidth(2);
            cellPainter.setColor(ImageUtils.getColor(ColorKeys.NOTICE_BORDER));
            message.setPainter(new WebLabelPainter(cellPainter)).setMargin(10);
            message.setSize(message.getPreferredSize());

            add(message, new GridBagConstraints());
            // Returning here happens before the GridBagLayout is installed, so the notice is
            // placed by JPanel's default layout.
            return;
        }

        // This must come before the two create calls, which add their titled panels to this panel
        // with GridBagConstraints.
        setLayout(new GridBagLayout());

        Map issues = result.getIssues();
        // Counts only property rows, so rows stay contiguous: keys Title, Value, H1 use rows 0 and
        // 1, and the filler goes in row 2.
        int index = 0;

        JPanel values = createValuesPanel();
        JPanel properties = createPropertiesPanel();

        Set<String> issueNames = issues.keySet();
        // Row order follows the issue map's key iteration order.
        for (String key : issueNames)
        {
            SeoIssue issue = (SeoIssue) issues.get(key);

            // Map keys are unique, so at most one issue lands in the Values panel, at cell (0,0).
            if (key.equals("Value"))
            {
                WebLabel detail = new WebLabel("\"" + issue.describeDetails() + "\"");
                BorderPainter cellPainter = new BorderPainter<WebLabel>();
                detail.setPainter(new WebLabelPainter(cellPainter)).setMargin(10);
                detail.setBackground(new Color(240, 216, 168));
                // The label has to be opaque or the tan background set above would not be painted.
                detail.setOpaque(true);

                addToGrid(values, detail,
                        0, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5));
            } else
            {

                // Each row fills columns 0 to 3 of the same gridy; zero weights keep every column
                // at its preferred width.
                addToGrid(properties, new JLabel(issue.getName() + ":"),
                        0, index, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0));

                addToGrid(properties, new JLabel(formatValue(issue)),
                        1, index, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0));

                JLabel iconLabel = new JLabel();
                iconLabel.setIcon(issue.getType().getIcon());
                addToGrid(properties, iconLabel,
                        2, index, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0));

                addToGrid(properties, new JLabel(issue.getType().getMessage()),
                        3, index, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0));
                index++;
            }


        }

        // An empty label with weight 1 in both directions takes up the leftover space below and to
        // the right of the last row, keeping the rows packed at the top left; with no property
        // rows it sits at row 0.
        addToGrid(properties, new JLabel(),
                2, index, 1, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0));

    }

    private JPanel createValuesPanel()
    {
        JPanel inner = new JPanel();

        JPanel values = new JPanel();
        values.setLayout(new GridBagLayout());
        JScrollPane pane = new JScrollPane();
        pane.setPreferredSize(new Dimension(500, 200));
        values.setOpaque(true);
        pane.setViewportView(values);
        pane.setBorder(null);
        values.setBorder(null);

        inner.add(pane);

        inner.setBorder(BorderFactory.createTitledBorder("Values"));
        // The weights of 10 set only how spare space is shared out; fill NONE keeps the titled
        // panel at its preferred size.
        addToGrid(this, inner,
                0, 0, 10, 10, 10, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5));

        return values;
    }

    private JPanel createPropertiesPanel()
    {

        JPanel inner = new JPanel();
        JPanel properties = new JPanel();
        properties.setLayout(new GridBagLayout());
        JScrollPane pane = new JScrollPane();
        pane.setPreferredSize(new Dimension(500, 200));
        properties.setOpaque(true);
        pane.setViewportView(properties);
        pane.setBorder(null);
        properties.setBorder(null);

        inner.add(pane);
        inner.setBorder(BorderFactory.createTitledBorder("Properties"));

        // Columns 1 to 10 are empty and collapse to zero width, so gridx 11 simply puts Properties
        // right of Values; the 50-pixel top inset shifts it down.
        addToGrid(this, inner,
                11, 0, 50, 10, 10, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(50, 5, 5, 5));

        return properties;
    }

    private String formatValue(SeoIssue issue)
    {
        return issue.describeDetails();
    }

    /**
     * Adds component to gridbag
     *
     * @param     container     panel to add to
     * @param     component     component to add
     * @param     x     x position
     * @param     y     y position
     * @param     weightx    horizontal weight
     * @param     weighty     vertical weight
     * @param     span     not used
     * @param     align     alignment
     * @param     resize     fill mode
     * @param     insets      insets
     */
    public void addToGrid(
            Container container, Component component,
            int x, int y, int weightx, int weighty, int span, int align, int resize, Insets insets)
    {
        // Both gridwidth and gridheight are fixed at 1, so every component takes exactly one cell.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = align;
        gbc.fill = resize;
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        // With null insets the constraint keeps its default of zero insets.
        if (insets != null)
        {
            gbc.insets = insets;
        }
        container.add(component, gbc);

    }
}
