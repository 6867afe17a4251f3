/*
 * Builds one horizontal row for a single SeoIssue: a fixed-width name label, a value field holding
 * the issue details, a "Read more..." button and a status label. The SeoIssue constructor runs
 * setUpRow, which builds the components, fills in the text and creates the pop-over. It then
 * switches on warning mode only when the issue type's severity is WARNING. In warning mode the
 * value field is marked, the button is shown, and the pop-over displays the type's message beside
 * a warning icon. The pop-over listeners reach into the package-private popOver and readMoreButton
 * fields.
 */
package com.ralvilia.plugin.seo.ui.details;

import com.alee.extended.image.WebImage;
import com.alee.extended.layout.VerticalFlowLayout;
import com.alee.extended.panel.GroupPanel;
import com.alee.extended.panel.GroupingType;
import com.alee.extended.window.WebPopOver;
import com.alee.laf.button.WebButton;
import com.alee.laf.label.WebLabel;
import com.ralvilia.app.resources.IconResources;
import com.ralvilia.app.resources.ImageUtils;
import com.ralvilia.app.ui.domponents.ValueField;
import com.ralvilia.plugin.seo.SeoIssue;
import com.ralvilia.plugin.seo.SeoIssueType;
import com.ralvilia.plugin.seo.SeoSeverity;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * holds property and value on a row
 */
public class PropertyRowPanel extends JPanel
{

    private SeoIssue property;
    private ValueField valueField;
    /**
     * Package-private so PopOverOpenListener can show it; null until setUpRow calls createPopOver.
     */
    WebPopOver popOver;
    private JLabel descriptionLabel;
    private JLabel nameLabel;
    private JLabel statusLabel;
    private JTextField valueInput;
    /**
     * Package-private because PopOverOpenListener uses it as the pop-over anchor; it is visible
     * only in warning mode.
     */
    JButton readMoreButton;

    /**
     * Creates an empty row
     */
    public PropertyRowPanel()
    {
        initComponents();
    }

    /**
     * create a new property row
     *
     * @param property
     */
    public PropertyRowPanel(SeoIssue property)
    {
        this.property = property;
        // The order inside matters: components must exist before the pop-over is anchored to
        // readMoreButton, and descriptionLabel is only created by createPopOver, which must run
        // before updateWarning writes to it.
        setUpRow();
    }

    private void setUpRow()
    {
        //set up components
        initComponents();

        // The cast always succeeds because initComponents assigns a new ValueField to valueInput;
        // the alias gives access to setWarning.
        valueField = (ValueField) valueInput;

        SeoIssueType type = property.getType();

        //add rows details
        nameLabel.setText(property.getName() + ":");
        // This replaces the "0" placeholder that initComponents puts in the field.
        valueInput.setText(property.describeDetails());

        popOver = createPopOver();
        // Calling equals on the constant means a null severity counts as not a warning instead of
        // throwing.
        updateWarning(SeoSeverity.WARNING.equals(type.getSeverity()));

        readMoreButton.addActionListener(new PopOverOpenListener(this));
    }

    private void updateWarning(boolean warning)
    {
        valueField.setWarning(warning);
        readMoreButton.setVisible(warning);

        if (warning)
        {
            // The 200px body width in the HTML makes the label wrap long messages at about 200
            // pixels, so the pop-over stays narrow.
            descriptionLabel.setText("<html><body style='width: 200px'>" + property.getType().getMessage() + "</body></html>");
        } else
        {
            // Without a warning the description label keeps the empty text it was created with,
            // and the button stays hidden, so the pop-over cannot be opened.
            statusLabel.setText("");
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        nameLabel = new JLabel();
        valueInput = new ValueField();
        statusLabel = new JLabel();
        readMoreButton = new JButton();

        setLayout(new GridBagLayout());

        // A fixed 90-pixel preferred width for names keeps the value columns lined up across rows,
        // since each row runs its own GridBagLayout.
        nameLabel.setPreferredSize(new Dimension(90, 14));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(nameLabel, gridBagConstraints);

        valueInput.setColumns(15);
        valueInput.setText("0");
        // With default constraints the name label and value field take the next free columns, 0
        // and 1; the button and status label are placed explicitly in columns 2 and 3.
        add(valueInput, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Only the status column has weight, so it takes all spare width and the other columns
        // stay at their preferred size.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(statusLabel, gridBagConstraints);

        readMoreButton.setText("Read more...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        add(readMoreButton, gridBagConstraints);
    }

    private WebPopOver createPopOver()
    {
        // Passing the button as the pop-over's owner ties the pop-over to that component.
        final WebPopOver popOver = new WebPopOver(readMoreButton);

        // With close-on-focus-loss set, clicking elsewhere closes the pop-over, besides the close
        // button.
        popOver.setCloseOnFocusLoss(true);
        popOver.setMargin(10);
        popOver.setLayout(new VerticalFlowLayout());

        WebImage warningImage = new WebImage(ImageUtils.getImage(IconResources.WARNING_ICON));

        WebLabel emptyLabel = new WebLabel("", WebLabel.CENTER);
 
        // Closing button

        WebButton closeButton = new WebButton(ImageUtils.getIcon(IconResources.CLOSE_ICON), new PopOverCloseListener(this, popOver)).setUndecorated(true);

        // Header row with the close button at its end, separated from the content below by a
        // 10-pixel margin.
        popOver.add(new GroupPanel(GroupingType.fillMiddle, 4, emptyLabel, emptyLabel, closeButton).setMargin(0, 0, 10, 0));

        // Created here rather than in initComponents, so descriptionLabel stays null for rows
        // built with the no-argument constructor.
        descriptionLabel = new WebLabel("");
 
        // Pop over content
        popOver.add(new GroupPanel(GroupingType.fillLast, 4, warningImage, descriptionLabel).setMargin(0, 0, 10, 0));

        return popOver;
    }
}
