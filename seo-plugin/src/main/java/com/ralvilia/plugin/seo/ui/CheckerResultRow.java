/*
 * A one-line panel that shows a CheckerResultProperty as a title, a value field, a help button and
 * a status label, and marks warnings. fillPool creates 50 reusable rows and next hands them out in
 * turn. showProperty then rebinds a row to a new property each time and sets or clears its warning
 * state. A click on the help button opens a popover with the warning text, through
 * PopOverListener, which reads the package-private helpButton and popOver fields.
 */
package com.ralvilia.plugin.seo.ui;

import com.shared.app.gui.widgets.factory.ButtonFactory;
import com.shared.app.gui.widgets.factory.PopOverFactory;
import com.shared.app.gui.widgets.factory.Icons;
import com.shared.app.gui.widgets.ValidatedTextField;
import com.shared.app.gui.widgets.MessagePopOver;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;
import com.ralvilia.plugin.seo.stats.StatusType;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CheckerResultRow extends JPanel {
	public static final List POOL = new ArrayList();
	public static void fillPool() {
		for (int i = 0;i<50;i++) {
			POOL.add(new CheckerResultRow());
		}
	}
	private static int nextIndex = 0;
	// Hands out the pooled rows in a round-robin way
	public static CheckerResultRow next() {
		CheckerResultRow row = (CheckerResultRow) POOL.get(nextIndex);
		if (nextIndex == 49) {
			nextIndex = 0;
		}
		else {
			nextIndex++;
		}
		return row;
	}
	
	private CheckerResultProperty property;
	private JLabel titleLabel;
	private JTextField valueField;	
	private ValidatedTextField valueInput;
	private JLabel statusLabel;
	JButton helpButton;
	MessagePopOver popOver;
	private boolean warning;
	
	public CheckerResultRow() {
		init();
	}
	
	public CheckerResultRow(CheckerResultProperty propertyIn) {
		this.property = propertyIn;
		init();
	}
	
	private void init() {
		buildComponents();		
		// The cast holds because buildComponents creates valueField as a ValidatedTextField; both
		// references point to the same field.
		valueInput = (ValidatedTextField) this.valueField;

		popOver = PopOverFactory.create(Icons.WARNING, "");	
		helpButton.addActionListener(new PopOverListener(this));
	}
	
	
	public void showProperty(CheckerResultProperty propertyIn) {
		this.property = propertyIn;
		titleLabel.setText(property.getKey() + ":");
		valueField.setText(property.getAllMessagesAsString());
		// Now check if the value matches the an alert
		Status status = property.getStatus();
		// A property with no status counts as no warning and resets the field's look.
		if (status == null) {
			valueInput.reset();
			helpButton.setVisible(false);
			warning = false;
		} else {
			boolean isWarning = StatusType.WARNING.equals(status.getType());
			applyWarning(isWarning);
		}
		revalidate();
		repaint();
	}
	
	private void applyWarning(boolean warningIn) {
		valueInput.setWarning(warningIn);
		helpButton.setVisible(warningIn);
		this.warning = warningIn;
		String message = "";
		if (warningIn) {
			// The 200px body width makes Swing's HTML rendering wrap long messages in the popover.
			message = "<html><body style='width: 200px'>" + property.getStatus().getMessage() + "</body></html>" ;
			popOver.setMessage(message);
		} else {
			statusLabel.setText("");
		}
	}
	
	// Whether the row shows a warning, with the help button visible
	public boolean isWarning() {
		return this.warning;
	}
	
	private void buildComponents() {
		titleLabel = new JLabel();
		valueField = new ValidatedTextField();
		statusLabel = new JLabel();
		helpButton = ButtonFactory.create("...");
		
		//===== this =====
		setLayout(new GridBagLayout());
		//===== titleLabel =====
		titleLabel.setPreferredSize(new Dimension(90, 14));
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_END;
		// Title and value use relative placement, so they take columns 0 and 1, ahead of the help
		// button (2) and the status label (3), whose weightx of 1.0 takes all spare width.
		add(titleLabel,c);
		//---- valueField --
		valueField.setColumns(15);
		valueField.setText("0");
		add(this.valueField,new GridBagConstraints());
		// STATUS LABEL
		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 1.0;
		c.insets = new Insets(0,6,0,0);
		add(statusLabel, c);	
		// HELP BUTTON
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 0;
		add(helpButton,c);
	}	
}
