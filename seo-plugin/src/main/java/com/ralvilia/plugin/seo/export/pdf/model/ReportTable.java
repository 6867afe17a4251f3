/*
 * Ordered list of report rows with two display flags: by default rows whose value is not "0" are
 * highlighted and details are hidden; getRows returns the live list.
 */
package com.ralvilia.plugin.seo.export.pdf.model;

import java.util.ArrayList;
import java.util.List;

public class ReportTable {

	private boolean highlightErrors = true;
	private boolean showDetails = false;

	private final List rows = new ArrayList();

	public boolean isHighlightErrors() {
		return highlightErrors;
	}

	public void setHighlightErrors(boolean value) {
		this.highlightErrors = value;
	}

	public boolean isShowDetails() {
		return showDetails;
	}
	
	public void setShowDetails(boolean value){
		this.showDetails = value;
	}

	public void addRow(ReportRow row) {
		rows.add(row);
	}

	public List getRows() {
		return rows;
	}

}
