/*
 * Holds the outcome of one PageSpeedProcess run: the API Result, its score (-1 until setResult), a
 * link to the Insights page and an error message that starts empty.
 */
package com.ralvilia.plugin.seo.pagespeed;

import com.google.api.services.pagespeedonline.model.Result;

public class PageSpeedResult {
	final PageSpeedProcess owner;
	private int score;
	private Result result;
	private String pageUrl;
	private String errorMessage;
	
	public PageSpeedResult(PageSpeedProcess owner) {
		this.owner = owner;
		score = -1;
		errorMessage = "";
	} 
	
	public void setResult(Result result) {
		this.result = result;
		this.score = result.getScore();
	}
	
	public int getScore() {
		return score;
	}
	
	public void setPageUrl(String url) {
		this.pageUrl = url;
		String refUrl = "https://developers.google.com/speed/pagespeed/insights/";
		// Everything from the first url= onward is kept, so a request ending in
		// ?url=X&strategy=desktop becomes the Insights page plus
		// ?url=X&strategy=desktop&tab=desktop; with no url= the request URL stays as given.
		int index = url.indexOf("url=");
		if (index > -1) {
			String urlSuffix = url.substring(index,url.length());
			pageUrl = refUrl + "?" + urlSuffix + "&tab=desktop";
		}
	}
	
	public String getPageUrl() {
		return pageUrl;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
