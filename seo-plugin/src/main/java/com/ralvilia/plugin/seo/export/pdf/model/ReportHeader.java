/*
 * Report title and creation time; the time is formatted once when the header is built, and the
 * title is set afterwards.
 */
package com.ralvilia.plugin.seo.export.pdf.model;

import com.narrowteq.util.DateUtils;

public class ReportHeader {

	private String title;
	private final String createdDate;

	public ReportHeader() {
		createdDate = DateUtils.getDate(System.currentTimeMillis());
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreatedDate() {
		return createdDate;
	}

}
