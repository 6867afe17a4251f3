/*
 * Shows one tab per result panel that PanelRegistry creates for a download job. update rebuilds
 * all tabs for a new job, and select then picks a tab by comparing the result type each panel
 * reports.
 */
package com.ralvilia.plugin.seo.ui;

import com.ralvilia.core.ui.JobDetailsPanel;
import com.ralvilia.plugin.seo.report.view.PanelRegistry;
import com.ralvilia.plugin.seo.report.view.ResultPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Component;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JTabbedPane;

public class SeoDetailsPanel extends JobDetailsPanel {
	private static final String TITLE = "SEO Details";
	private List results;
	private JTabbedPane tabs;
	
	public SeoDetailsPanel() {
		super(null,TITLE);
		buildLayout();
	}
	
	public void update(UrlDownloadJob job) {
		// Clear previous results
		tabs.removeAll();
		PanelRegistry registry = PanelRegistry.getInstance();
		results = registry.createPanels(job);
		ResultPanel panel = null;		
		for (int i = 0;i<results.size();i++) {
			panel = (ResultPanel) results.get(i);
			tabs.addTab(panel.getResultType(),panel);			
			// Index i is only right because the tabs were emptied above. The header becomes the
			// panel's own label, which ResultPanel never adds to itself.
			tabs.setTabComponentAt(i,panel.getLabel());
		}
	}	
	
	/**
	 * Returns true on the first panel whose result type equals the name, and false when none match
	 * or there are no tabs.
	 */
	public boolean select(String tab) {
		Component []comps = tabs.getComponents();
		for (Component comp: comps) {
			// The instanceof check skips children of the tabbed pane that are not result panels.
			if (comp instanceof ResultPanel) {
				ResultPanel panel = (ResultPanel) comp;
				if (panel.getResultType().equals(tab)) {
					tabs.setSelectedComponent(comp);
					return true;
				}
			}
		}
		return false;
	}
	
	private void buildLayout() {
		tabs = new JTabbedPane();
		GroupLayout grouplayout = new GroupLayout(this);
		setLayout(grouplayout);
		grouplayout.setHorizontalGroup(
		grouplayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(tabs)
		);
		grouplayout.setVerticalGroup(
		grouplayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(tabs)				
		);				
		
	}
	
	
}
