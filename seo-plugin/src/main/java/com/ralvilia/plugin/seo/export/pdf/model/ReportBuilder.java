/*
 * Collects everything a PDF report shows, all in the constructor: run totals from the job package
 * statistics, one count per SEO check, protocol shares, and per-URL issue tables filled by walking
 * the main window's job list. toMap then exposes these under the keys that PdfRenderer looks up
 * for its template placeholders. The job list and first job are read from MainWindow at
 * construction time, so the builder reflects the jobs present then.
 */
package com.ralvilia.plugin.seo.export.pdf.model;

import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.ralvilia.plugin.seo.stats.LinkEndpoint;
import com.ralvilia.plugin.seo.overview.SeoCheck;
import com.host.app.gui.main.MainWindow;
import com.host.app.gui.main.jobs.table.JobTableModel;
import com.host.app.util.FormatUtils;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.util.DateUtils;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportBuilder {

	private JobPackageStatistics statistics;
	private JobPackageSeoStats seoStats;

	private ReportHeader header;

	private IssueTable overview;

	private ReportTable seoOverview;
	private ReportTable seoProtocols;
		
	IssueTable externalLinks;

	/**
	 * Issue tables keyed by name, in insertion order: client errors, server errors, redirects, the
	 * remaining SEO checks, external links, then afj.
	 */
	private Map tables;

	public ReportBuilder(JobPackageStatistics statistics, JobPackageSeoStats seoStats) {
		this.statistics = statistics;
		this.seoStats = seoStats;
		buildTables();
	}

	private void buildTables() {
		header = new ReportHeader();
		header.setTitle(getFirstUrl());
		
		overview = new IssueTable("overview");
		overview.addIssue("Process Start Time", DateUtils.getDate(Long.valueOf(statistics.getStartTime())));
		overview.addIssue("Process Duration", DateUtils.formatDuration(statistics.getDuration()));
		overview.addIssue("Processed Files Number", String.valueOf(statistics.getProcesedFilesNo()));
		overview.addIssue("Downloaded Size", FormatUtils.formatSize(statistics.getDownloadedSize()));
		
		seoOverview = new ReportTable();
		for (SeoCheck check : SeoCheck.values()) {
			String label = check.getLabel();
			String value = String.valueOf(check.countIssues(seoStats));
			String text = check.getStatus().getDescription();
			seoOverview.addRow(new ReportRow(label, value, text));
		}
		
		seoProtocols = new ReportTable();
		seoProtocols.setHighlightErrors(false);
		seoProtocols.setShowDetails(true);
		
		int protocolsTotal = seoStats.getOverallStats().getProtocolStatistics().getTotal();
		for (String protocol : (Set<String>) seoStats.getOverallStats().getProtocols().keySet()) {
			Integer value = (Integer) seoStats.getOverallStats().getProtocols().get(protocol);
			// Integer arithmetic happens before conversion to float: 2 of 3 gives 200/3 = 66,
			// shown as "(66%)".
			float perc = (100 * value / protocolsTotal);
			String valueStr = String.valueOf(value);
			String formatted = String.format("(%.0f%%)", perc);
			seoProtocols.addRow(new ReportRow(protocol, valueStr, formatted));
		}
		
		tables = new LinkedHashMap();
		
		IssueTable clientErrors = new IssueTable(SeoCheck.ERROR_CODES_CLIENT.toString());
		tables.put(clientErrors.getName(), clientErrors);
		
		IssueTable serverErrors = new IssueTable(SeoCheck.ERROR_CODES_SERVER.toString());
		tables.put(serverErrors.getName(), serverErrors);
		
		IssueTable redirects = new IssueTable(SeoCheck.REDIRECT_CODES.toString());
		tables.put(redirects.getName(), redirects);
		
		// Checks whose table already exists, such as the three above, are skipped.
		for (SeoCheck check : SeoCheck.values()) {
			if (!tables.containsKey(check.toString())) {
				IssueTable table = new IssueTable(check.toString());
				tables.put(table.getName(), table);
			}
		}
		
		externalLinks = new IssueTable("EXTERNAL_LINKS");
		Collection<LinkEndpoint> linkEndpoints = seoStats.getOverallStats().getLinkEndpoints().getMap().values();
		for (LinkEndpoint endpoint : linkEndpoints) {
			// Only the URL is recorded; each external link becomes a row with no messages.
			externalLinks.addIssue(endpoint.getUrl().toString(), null);
		}
		
		tables.put(externalLinks.getName(), externalLinks);

		IssueTable afj = new IssueTable("afj");
		tables.put(afj.getName(), afj);
		
		Plugin plugin = PluginsManager.getInstance().getPlugins().get(13);
		List<Job> jobs = MainWindow.getInstance().getJobController().getJobs();
		for (Iterator i = jobs.iterator(); i.hasNext();) {
			UrlDownloadJob job = (UrlDownloadJob) i.next();
			// Jobs without metadata get no row in any table, including afj.
			if (job.getMetadata() == null) {
				continue;
			}

			String url = job.getUrl().toString();
			HttpMetadata httpMetadata = (HttpMetadata) job.getMetadata();
			int statusCode = httpMetadata.getStatusCode();
			String statusLine = httpMetadata.getStatusLine();
			// Example: 404 goes to client errors, 503 to server errors, 301 to redirects; 2xx
			// codes go to none.
			if (statusCode >= 400 && statusCode < 500) {
				clientErrors.addIssue(url, statusLine);
			} else if (statusCode >= 500 && statusCode < 600) {
				serverErrors.addIssue(url, statusLine);
			} else if (statusCode >= 300 && statusCode < 400) {
				redirects.addIssue(url, statusLine);
			}

			String processResultString = plugin.getProcessResultString(job);

			for (SeoCheck check : SeoCheck.values()) {
				int code = check.getCode();
				// Matches a check code delimited by slashes, e.g. code 12 matches "/12/" but not
				// "/120/".
				if (processResultString.contains("/" + code + "/")) {
					// Every check has a table here, since the loop above created one per check.
					IssueTable existing = (IssueTable) tables.get(check.toString());
					existing.addIssue(url, null);
				}
			}
			
			// Each afj row holds four values in this order: state, description, depth and status
			// line.
			afj.addIssue(url,FormatUtils.formatState(job.getState()));
			afj.addIssue(url,JobTableModel.getDescription(job));
			afj.addIssue(url,String.valueOf(job.getDepth()));
			afj.addIssue(url,statusLine);	
		}
	}

	private String getFirstUrl(){
		// Reads the current job package's first job, which must be a UrlDownloadJob.
		return ((UrlDownloadJob) MainWindow.getInstance().getJobController().getJobPackage().getFirstJob()).getUrl().toString();
	}

	

	/**
	 * Returns a new map on each call, but it holds the same table objects;
	 * PdfRenderer.formatValues replaces the entries of this map, not the tables.
	 */
	public Map toMap() {
		Map map = new HashMap();
		map.put("jps.websiteName", header.getTitle());
		map.put("jps.createTime", header.getCreatedDate());
		map.put(overview.getName(), overview);
		map.put("seoOverview", seoOverview);
		map.put("seoOverviewProtocols", seoProtocols);

		// The tables loop below puts the same object under the same key again.
		map.put("EXTERNAL_LINKS", externalLinks);

		Set<String> names = tables.keySet();
		for (String name : names) {
			map.put(name, tables.get(name));
		}
		return map;
	}
}
