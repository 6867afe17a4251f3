/*
 * Shows one checker's CheckerResult as two titled, scrollable boxes side by side. The Values box
 * holds the entry keyed "Value" as a highlighted, quoted label. The Properties box holds one grid
 * row per other entry: its key, its messages, its status icon and its status message. All of it is
 * built once, from the constructor; with no result only a placeholder label is added. addToGrid
 * turns its arguments into GridBagConstraints for the grid placements.
 */
package com.ralvilia.plugin.seo.ui;

import com.shared.app.gui.widgets.factory.LabelFactory;
import com.alee.extended.painter.BorderPainter;
import com.alee.laf.label.WebLabel;
import com.alee.managers.style.skin.web.WebLabelPainter;
import com.ralvilia.plugin.seo.stats.CheckerResult;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CheckerResultPanel extends JPanel {
	private static Map cache = new HashMap();
	private CheckerResult result;
	private String checkerName;
	
	public CheckerResultPanel() {
		buildLayout();
	}
	
	public CheckerResultPanel(String checkerNameIn, CheckerResult resultIn) {
		this.result = resultIn;
		this.checkerName = checkerNameIn;
		buildLayout();
	}
	
	public String getCheckerName() {
		return this.checkerName;
	}
	
	private void buildLayout() { 
		setBorder(BorderFactory.createLineBorder(Color.red));		
		if (result==null) {						
			add(LabelFactory.createLabel("No " + checkerName +  " info available"), new GridBagConstraints());
			return;
		}     
		// The layout must be set before the two box helpers run, because they add their boxes to
		// this panel with GridBagConstraints.
		setLayout(new GridBagLayout());
		// Build the content panel
		Map data = result.getInfo();
		JPanel contentPanel = createValuesPanel();		
		JPanel infoPanel = createPropertiesPanel();
		int row = 0;
		// Row order follows the map's iteration order, and row counts only non-Value entries, so
		// properties fill consecutive grid rows from 0.
		for (Iterator it= data.entrySet().iterator();it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			String key = (String) entry.getKey();
			CheckerResultProperty val = (CheckerResultProperty) entry.getValue();
			// Map keys are unique, so at most one entry goes to the Values box, always into its
			// cell (0,0).
			if (key.equals("Value")) {
				WebLabel label = new WebLabel("\"" + val.getAllMessagesAsString() + "\"");
				label.setPainter(new WebLabelPainter(new BorderPainter())).setMargin(10);
				label.setBackground(new Color(240, 216, 168));
				label.setOpaque(true);
				addToGrid(contentPanel, label, 0, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5));
			} else {
				addToGrid(infoPanel, new JLabel(val.getKey() + ":"), 0, row, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0));
				addToGrid(infoPanel, new JLabel(formatMessages(val)), 1, row, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0));
				JLabel iconLabel = new JLabel();
				// Each non-Value entry must have a status, since its icon and message are read
				// here.
				iconLabel.setIcon(val.getStatus().getIcon());
				addToGrid(infoPanel, iconLabel, 2, row, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0));
				addToGrid(infoPanel, new JLabel(val.getStatus().getMessage()), 3, row, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0));				
				row++;
			} 
		}
		// An empty filler below the last row takes all spare weight (1,1), so the property rows
		// stay packed at the top left instead of spreading out.
		addToGrid(infoPanel, new JLabel(), 2, row, 1, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0));
	}

	private JPanel createValuesPanel() {
		JPanel panel = new JPanel();
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new GridBagLayout());
		JScrollPane scroll = new JScrollPane();
		scroll.setPreferredSize(new Dimension(500, 200));
		contentPanel.setOpaque(true);
		scroll.setViewportView(contentPanel);
		scroll.setBorder(null);
		contentPanel.setBorder(null);
		panel.add(scroll);
		panel.setBorder(BorderFactory.createTitledBorder("Values"));
		// Weights of 10 at column 0 let this box take extra space; the caller gets the inner
		// panel, not the bordered wrapper, so labels go inside the scroll pane.
		addToGrid(this, panel, 0, 0, 10, 10, 10, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5));
		return contentPanel;
	}

	private JPanel createPropertiesPanel() {
		JPanel panel = new JPanel();
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new GridBagLayout());
		JScrollPane scroll = new JScrollPane();
		scroll.setPreferredSize(new Dimension(500, 200));
		contentPanel.setOpaque(true);
		scroll.setViewportView(contentPanel);
		scroll.setBorder(null);
		contentPanel.setBorder(null);
		panel.add(scroll);
		panel.setBorder(BorderFactory.createTitledBorder("Properties"));
		// Column 11 just places this box right of the Values box, since the empty columns between
		// have no width; the 50-pixel top inset shifts it down.
		addToGrid(this, panel, 11, 0, 50, 10, 10, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(50, 5, 5, 5));
		return contentPanel;
	}

	
	private String formatMessages(CheckerResultProperty p) {
		return p.getAllMessagesAsString();
	}
	
	public void addToGrid(Container panel, Component component, int x, int y, int weightX, int weighty, int width, int anchorIn, int fill, Insets insets) {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = anchorIn;
		constraints.fill = fill;
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = weightX;
		constraints.weighty = weighty;
		// Null insets keep the constraints' default of zero insets.
		if (insets != null) {
			constraints.insets = insets;
		}
		panel.add(component, constraints);
	}
}
