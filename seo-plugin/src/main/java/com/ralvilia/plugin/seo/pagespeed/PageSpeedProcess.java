/*
 * Runs one PageSpeed Insights desktop analysis as a worker task, for the URL of the first job in
 * the main controller's download job list. run creates the PageSpeedResult before calling the API,
 * so getReport and the inherited result return a report on both paths. On success the report
 * carries the API Result and its score, and the state becomes FINISHED. On failure it carries an
 * error message, and the state becomes FINISHED_ERROR. url and report stay null until run starts.
 */
package com.ralvilia.plugin.seo.pagespeed;

import com.shared.app.gui.control.MainController;
import com.shared.app.gui.control.ViewController;
import com.ralvilia.core.process.ThirdPartyProcess;
import com.ralvilia.core.thread.XWorkerPool;
import com.ralvilia.core.thread.XWorkerTaskState;
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.pagespeedonline.Pagespeedonline;
import com.google.api.services.pagespeedonline.model.Result;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

public class PageSpeedProcess extends ThirdPartyProcess {
	public final static String PRODUCT_NAME = "Speed Insights";
	public final static String VENDOR_NAME = "Google";
	
	private Result pageSpeedResult;
	private String url;
	private PageSpeedResult report;
	
	public PageSpeedProcess(XWorkerPool workerPool) {
		super(PRODUCT_NAME,VENDOR_NAME,workerPool);
	}
	
	public PageSpeedProcess(String productName, String vendorName,
			                        XWorkerPool workerPool) {
		super(productName,vendorName,workerPool);
	}
	
	
	public void run() {
		ViewController.getInstance().refresh();
		// The lookup and cast happen before the try block, so an empty job list or a first job of
		// another type throws out of run rather than producing an error report.
		url = ((UrlDownloadJob) MainController.getInstance().getDownloadManager().getJobList().getFirstJob()).getUrl().toString();
		report = new PageSpeedResult(this);
		
		try {
			// Configure and construct the PageSpeedOnline object.
			NetHttpTransport transport = GoogleNetHttpTransport.newTrustedTransport();
			JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
			Pagespeedonline.Builder pageSpeedBuilder = new Pagespeedonline.Builder(transport, jsonFactory, null);
			// When the system property pagespeed.rootUrl is set, it replaces the library's default
			// API root.
			pageSpeedBuilder.setRootUrl(System.getProperty("pagespeed.rootUrl", Pagespeedonline.DEFAULT_ROOT_URL));
			Pagespeedonline pageSpeedOnline = pageSpeedBuilder.build();
			// Run the PageSpeed analysis for the requested url
			Pagespeedonline.Pagespeedapi.Runpagespeed runpagespeed = pageSpeedOnline.pagespeedapi().runpagespeed(url);
			runpagespeed.setLocale("en_US");
			runpagespeed.setStrategy("desktop");
			// The link is stored before execute, so an error report still has it.
			report.setPageUrl(runpagespeed.buildHttpRequestUrl().toString());
			this.pageSpeedResult = runpagespeed.execute();
			report.setResult(pageSpeedResult);
			result = report;
		} catch(GoogleJsonResponseException e) {
			String msg = "Unexpected exception.";			
			// Without details in the error response, the generic text is kept.
			if (e.getDetails()!=null) {
				msg = e.getDetails().getMessage();
			}
			report.setErrorMessage(msg);
			setState(XWorkerTaskState.FINISHED_ERROR);
			result = report;			
			return;
		}catch (Exception ex) {
			String msg = "Unexpected exception." ;
			msg +=  "<br/><br/> Cannot run GoogleSpeedTest for: " + url;
			report.setErrorMessage(msg);
			result = report;
			setState(XWorkerTaskState.FINISHED_ERROR);
			return;			
		}		
		setState(XWorkerTaskState.FINISHED);
	}
	
	public String getUrl() {
		return this.url;
	}
	
	public PageSpeedResult getReport() {
		return report;
	}
	
	public void abort() {
		stop = true;
	}
}
