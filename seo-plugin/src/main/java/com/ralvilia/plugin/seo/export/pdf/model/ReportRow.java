package com.ralvilia.plugin.seo.export.pdf.model;

/**
 * One row of a ReportTable: a label, its value and the details text.
 */
public class ReportRow {

	private final String label;
	private final String value;
	private final String details;

	public ReportRow(String label, String value, String details) {
		this.label = label;
		this.value = value;
		this.details = details;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

	public String getDetails() {
		return details;
	}
}
