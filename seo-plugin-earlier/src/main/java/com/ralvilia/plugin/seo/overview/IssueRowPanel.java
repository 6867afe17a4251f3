/*
 * Renders one issue type as a line made of a right-aligned label, a count field and a filter
 * button. updateCount pulls the number of issues from the site statistics. setCount then marks the
 * field as an error, enables the filter button, and hides the row when the count is not positive.
 * hasErrors reads that mark back for IssueGroupPanel, and the filter button sends the row's issue
 * type to the Finished table.
 */
package com.ralvilia.plugin.seo.overview;

import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;
import com.ralvilia.app.ui.domponents.ValueField;
import com.ralvilia.app.ui.domponents.util.ButtonFactory;
import com.ralvilia.app.ui.domponents.util.TooltipUtils;
import com.ralvilia.plugin.license.SeoIconType;
import com.ralvilia.plugin.license.SeoResources;
import com.ralvilia.plugin.seo.SeoSite;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class IssueRowPanel extends JPanel {
    IssueType issueType;

    /**
     * The field initializer runs before either constructor body, so the icon is ready when
     * buildComponents uses it.
     */
    private Icon filterIcon = SeoResources.getIcon(SeoIconType.FILTER_TABLE_ICON);

    private ValueField countField;
    /**
     * Starts at 0, matching the text that buildComponents puts into the count field.
     */
    private int count = 0;
    private JButton filterButton;
    private JLabel titleLabel;
    private JTextField countInput;


    public IssueRowPanel() {
        buildComponents();
    }

    public IssueRowPanel(IssueType issueType) {
        this.issueType = issueType;
        setup();
    }

    private void setup() {
        buildComponents();
        // The cast holds because buildComponents creates countInput as a ValueField.
        countField = (ValueField)countInput;

        titleLabel.setText(issueType.getLabel());
        TooltipUtils.setFieldTooltip(countField, issueType.getCheckType().getPropertyLabel());

        filterButton.addActionListener(new FilterButtonListener(this));
        TooltipManager.setTooltip(
                filterButton,
                "<html> Filters the <font color=yellow>Finished</font> <br/>table to show these URLs.</html>",
                TooltipWay.down,
                1000);
    }

    public void updateCount(SeoSite jobPackage) {
        setCount(issueType.countIssues(jobPackage));
    }

    /**
     * Returns early when the count is unchanged, so a first call with 0 neither marks the field
     * nor hides the row, and hasErrors keeps the field's earlier flag. The stored count keeps a
     * negative value while the shown one is clamped: setCount(-2) stores -2, shows 0 and clears
     * the error mark.
     */
    public void setCount(int count) {
        if (this.count == count) {
            return;
        }

        this.count = count;
        if (count < 0) {
            count = 0;
        }


        // Any issue found counts as an error
        boolean errorFound = false;
        if (count > 0) {
            errorFound = true;
        }

        countField.setText("" + count);
        countField.markError(errorFound);
        setFilterEnabled(errorFound);

        // Through IssueGroupPanel.refresh this hiding is not final, because refresh sets the row's
        // visibility again right after updateCount.
        if (!errorFound) {
            setVisible(false);
        }
    }

    /**
     * Reflects the last markError call made by setCount, not the text in the count field.
     */
    public boolean hasErrors() {
        return countField.isError();
    }

    private void setFilterEnabled(boolean enabled) {
        filterButton.setEnabled(enabled);
    }

    private void buildComponents() {
        titleLabel = new JLabel();
        countInput = new ValueField();
        this.filterButton = ButtonFactory.createIconButton(filterIcon);

        this.setMinimumSize(new Dimension(285, 20));
        this.setLayout(new GridBagLayout());
        // Trailing alignment and a LINE_END anchor line the labels up against the count field.
        this.titleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.titleLabel.setPreferredSize(new Dimension(120, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        this.add(this.titleLabel, gridBagConstraints);
        this.countInput.setColumns(15);
        this.countInput.setText("0");
        this.add(this.countInput, new GridBagConstraints());
        // Stays disabled until setCount sees a positive count.
        this.filterButton.setEnabled(false);
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        // The weights give this cell all spare space, keeping the button beside the field.
        gridBagConstraints2.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.weighty = 1.0D;
        gridBagConstraints2.insets = new Insets(0, 6, 0, 0);
        this.add(this.filterButton, gridBagConstraints2);
    }
}
