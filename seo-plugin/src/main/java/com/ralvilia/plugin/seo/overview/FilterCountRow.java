/*
 * Row with a right-aligned title, a count field and an icon button wired to FilterRowListener. The
 * two-argument constructor builds the components, then styles the count field through its
 * ErrorTextField type. setCount then drives the text, the error flag, the button state and the
 * row's visibility together.
 */
package com.ralvilia.plugin.seo.overview;

import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;
import com.ralvilia.plugin.seo.IconResource;
import com.ralvilia.plugin.seo.SeoUiResources;
import com.desktop.app.gui.widgets.ErrorTextField;
import com.desktop.app.gui.widgets.factory.ButtonFactory;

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

public class FilterCountRow extends JPanel {
    private Icon icon;
    private String title;
    private ErrorTextField valueField;
    private int count = 0;
    private JButton filterButton;
    private JLabel titleLabel;
    private JTextField countField;

    public FilterCountRow() {

        icon = SeoUiResources.getIcon(IconResource.FILTER_TABLE_ICON);
        initComponents();
    }

    public FilterCountRow(String title, int result) {
        this.title = title;
        icon = SeoUiResources.getIcon(IconResource.FILTER_TABLE_ICON);
        buildLayout();
    }

    private void buildLayout() {
        initComponents();

        // The cast holds because initComponents creates countField as an ErrorTextField.
        // valueField is assigned only here, so setValue, setCount and hasError rely on this path
        // having run.
        valueField = (ErrorTextField) countField;
        valueField.initStyle();
        valueField.setPreferredWidth(146);
        titleLabel.setText(title + ": ");

        filterButton.addActionListener(new FilterRowListener(this));
        TooltipManager.setTooltip(filterButton,
                "<html> Filters the <font color=yellow>Finished</font> <br/>table to show these URLs.</html>",
                TooltipWay.down,
                1000);

    }

    public void setValue(String value) {
        valueField.setText(value);
    }

    public void setCount(int count) {
        // count starts at 0, so repeating the stored value, including a first call with 0, returns
        // before any UI change.
        if (this.count == count) {
            return;
        }

        // The raw value is stored before clamping. Example: -3 is stored, the field shows 0, the
        // button is disabled and the row is hidden; another -3 then returns early.
        this.count = count;
        if (count < 0) {
            count = 0;
        }

        // One flag, true only for a positive count, sets the field's error state and the button's
        // enabled state, and hides the row when it is false.
        boolean buttonEnabled = false;
        if (count > 0) {
            buttonEnabled = true;
        }

        valueField.setText("" + count);
        valueField.setError(buttonEnabled);
        setFilterEnabled(buttonEnabled);

        if (!buttonEnabled) {
            setVisible(false);
        }
    }

    public boolean hasError() {
        return valueField.isError();
    }

    private void setFilterEnabled(boolean buttonEnabled) {
        filterButton.setEnabled(buttonEnabled);
    }

    private void initComponents() {

        titleLabel = new JLabel();
        countField = new ErrorTextField();
        filterButton = ButtonFactory.createIconButton(icon);

        // Caps the height at 30 and leaves the width unbounded, so a layout that honours maximum
        // sizes can stretch the row only sideways.
        setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        setMinimumSize(new Dimension(285, 20));
        setLayout(new GridBagLayout());

        titleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        titleLabel.setPreferredSize(new Dimension(120, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(titleLabel, gridBagConstraints);

        countField.setColumns(15);
        countField.setText("0");
        add(countField, new GridBagConstraints());

        filterButton.setEnabled(false);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.LINE_START;
        // Only the button's cell takes weight, so spare space goes there, and LINE_START keeps the
        // button next to the count field.
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(0, 6, 0, 0);
        add(filterButton, gridBagConstraints1);

    }
}
