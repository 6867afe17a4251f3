/*
 * Shows one SEO check as a row with a right-aligned title label, a count field that enters an
 * error state when issues exist, and an icon filter button. The constructor that takes a check
 * builds the widgets, fills the label and tooltip from the check, and wires the button to a
 * FilterButtonListener, which calls the check's applyFilter. updateFromStats asks the check to
 * count its issues in a stats object and passes the number to setCount. setCount then updates the
 * field text, the error flag and the button state together, and hides the panel when the count is
 * zero or less.
 */
package com.ralvilia.plugin.seo.overview;

import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;
import com.common.toolkit.gui.components.ErrorTextField;
import com.common.toolkit.gui.components.helpers.ButtonFactory;
import com.common.toolkit.gui.components.helpers.TooltipHelper;
import com.ralvilia.plugin.seo.IconResource;
import com.ralvilia.plugin.seo.SeoUiResources;
import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;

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

public class ResultFilterPanel extends JPanel {

    private Icon filterIcon;
    /**
     * Package-private so FilterButtonListener can reach the check through the panel.
     */
    SeoCheck model;
    /**
     * Last count passed to setCount, starting at 0, and compared on each call so unchanged counts
     * are skipped.
     */
    private int count = 0;
    private ErrorTextField countField;
    private JButton filterButton;
    private JLabel titleLabel;
    private JTextField inputField;

    /**
     * Builds the widgets only and leaves model and countField unset. updateFromStats, setCount and
     * hasError need the constructor that takes a check.
     */
    public ResultFilterPanel() {
        super();
        this.filterIcon = SeoUiResources.getIcon(IconResource.FILTER_TABLE_ICON);
        createComponents();
    }

    public ResultFilterPanel(SeoCheck check) {
        super();
        this.model = check;
        this.filterIcon = SeoUiResources.getIcon(IconResource.FILTER_TABLE_ICON);
        setupFilter();
    }

    private void setupFilter() {
        createComponents();
        // The cast holds because createComponents always makes inputField an ErrorTextField, so it
        // must run after createComponents.
        this.countField = (ErrorTextField) inputField;
        titleLabel.setText(model.getLabel());
        TooltipHelper.setTooltip(countField, "<html>" + model.getStatus().getDescription() + "</html>");
        filterButton.addActionListener(new FilterButtonListener(this));
        TooltipManager.setTooltip(filterButton,
                "<html> Filters the <font color=yellow>Finished</font> <br/>table to show these URLs.</html>",
                TooltipWay.down,
                1000);
    }

    public void updateFromStats(JobPackageSeoStats stats) {
        setCount(model.countIssues(stats));
    }

    /**
     * For example, 3 shows "3", sets the error and enables the button. -2 is stored as -2 but
     * shows "0", clears the error, disables the button and hides the panel.
     */
    public void setCount(int count) {
        // Because count starts at 0, a first call with 0 returns here and leaves the panel visible
        // with its initial "0".
        if (this.count == count) {
            return;
        }
        this.count = count;
        // Only the displayed value is clamped; the stored count keeps the raw value
        if (count < 0) {
            count = 0;
        }
        boolean isError = false;
        if (count > 0) {
            isError = true;
        }
        countField.setText("" + count);
        countField.setError(isError);
        setButtonEnabled(isError);
        // The panel is only hidden here and is never shown again, so a later positive count leaves
        // it hidden.
        if (!isError) {
            this.setVisible(false);
        }
    }

    public boolean hasError() {
        return countField.isError();
    }

    private void setButtonEnabled(boolean enabled) {
        filterButton.setEnabled(enabled);
    }

    /**
     * Lays out label, field and button left to right in a GridBagLayout. The button takes all
     * extra space through its weights and stays anchored at the start, 6 pixels after the field.
     * It starts disabled until setCount sees a positive count.
     */
    private void createComponents() {
        titleLabel = new JLabel();
        inputField = new ErrorTextField();
        filterButton = ButtonFactory.createIconButton(filterIcon);
        setMinimumSize(new Dimension(285, 20));
        setLayout(new GridBagLayout());
        titleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        titleLabel.setPreferredSize(new Dimension(120, 14));
        GridBagConstraints titleLabelConstraints = new GridBagConstraints();
        titleLabelConstraints.anchor = GridBagConstraints.LINE_END;
        add(titleLabel, titleLabelConstraints);
        inputField.setColumns(15);
        inputField.setText("0");
        add(inputField, new GridBagConstraints());
        filterButton.setEnabled(false);
        GridBagConstraints filterButtonConstraints = new GridBagConstraints();
        filterButtonConstraints.anchor = GridBagConstraints.LINE_START;
        filterButtonConstraints.weightx = 1.0d;
        filterButtonConstraints.weighty = 1.0d;        
        filterButtonConstraints.insets = new Insets(0,6,0,0);
        add(filterButton, filterButtonConstraints);
    }
}
