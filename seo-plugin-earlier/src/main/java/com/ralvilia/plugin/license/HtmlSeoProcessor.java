/*
 * Checks each downloaded HTTP page for SEO issues and adds the results to statistics kept for each
 * crawl. The host first calls supports(job), which applies the cap on processed pages, keeps the
 * UrlDownloadJob and counts its 3xx, 4xx or 5xx status in the crawl's SeoSite. init() then takes
 * the page's SeoSection and URI from that stored job, so it needs supports to have accepted the
 * job first. process() parses the whole chunk with Jericho, extracts the HTML data and passes it
 * with the HTTP metadata to AnalyzerRunner, which writes into the page section.
 */
package com.ralvilia.plugin.license;

import com.ralvilia.core.Chains;
import com.ralvilia.core.plugin.PluginDataProcessor;
import com.ralvilia.core.util.htmlparser.HtmlDataExtractor;
import com.ralvilia.plugin.analyzer.AnalyzerRunner;
import com.ralvilia.plugin.seo.SeoIssueType;
import com.ralvilia.plugin.seo.SeoSection;
import com.ralvilia.plugin.seo.SeoSite;

import de.phleisch.app.itsucks.io.Metadata;
import de.phleisch.app.itsucks.io.UrlDataRetriever;
import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.DownloadJob;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.processing.DataChunk;
import de.phleisch.app.itsucks.processing.DataProcessorInfo;
import de.phleisch.app.itsucks.processing.DataProcessorInfo.ProcessorType;
import de.phleisch.app.itsucks.processing.DataProcessorInfo.ResumeSupport;
import de.phleisch.app.itsucks.processing.DataProcessorInfo.StreamingSupport;
import de.phleisch.app.itsucks.processing.download.http.impl.HtmlParser;

import java.io.ByteArrayInputStream;
import java.net.URI;

import net.htmlparser.jericho.Source;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HtmlSeoProcessor extends PluginDataProcessor
{

	/**
	 * processedCount (for demo version)
	 */
	public static volatile int processedCount = 0;
	private static Log log = LogFactory.getLog(HtmlParser.class);
	/**
	 * Only supports sets this. init and process dereference it, so the host must have accepted the
	 * job through supports before calling them.
	 */
	private UrlDownloadJob job;
	private URI uri;
	private SeoSection pageStats;

	public boolean supports(Job job)
	{
		// The counter moves only when isFree(1301) is false, because && short-circuits. From then
		// on every call counts, even for jobs rejected further down, so calls 1 to 24 get past
		// this check and the 25th and later ones return false.
		if (!Chains.instance.isFree(1301) && ++processedCount >= 25)
		{
			return false;
		}

		if (!(job instanceof UrlDownloadJob))
		{
			return false;
		}

		// Non-HTTP downloads are refused here, so the HttpMetadata casts in recordStatusCode and
		// process hold.
		Metadata metadata = ((DownloadJob) job).getDataRetriever().getMetadata();
		if (!(metadata instanceof HttpMetadata))
		{
			return false;
		}

		if (job instanceof UrlDownloadJob)
		{
			this.job = (UrlDownloadJob) job;

			// record the status code; useful for: error codes
			recordStatusCode(this.job, (HttpMetadata) metadata);
		}
		return true;
	}

	private void recordStatusCode(UrlDownloadJob job, HttpMetadata meta)
	{
		String jobPackageId = job.getJobPackageId();
		// Passing true creates the site cache for a new job package, so the counters exist from
		// the first page of a crawl.
		SeoSite jobCache = StatsRegistry.getInstance().getCache(jobPackageId, true);

		int code = meta.getStatusCode();
		// Codes are grouped by range: 400–499 is a client error, 500–599 a server error and
		// 300–399 a redirect. Anything else, such as 200, records nothing; for example, 404 passes
		// the first test and increments ERROR_CODES_CLIENT.
		if (399 < code && code < 500)
		{
			// CLIENT ERROR
			jobCache.getStats().increment(SeoIssueType.ERROR_CODES_CLIENT);
		}
		else if (499 < code && code < 600)
		{
			// SERVER ERROR
			jobCache.getStats().increment(SeoIssueType.ERROR_CODES_SERVER);
		}
		else if (299 < code && code < 400)
		{
			// REDIRECT
			jobCache.getStats().increment(SeoIssueType.REDIRECT_CODES);
		}
	}

	@Override
	public void init()
	{
		super.init();
		this.pageStats = StatsRegistry.getInstance().getPage(job);
		try
		{
			this.uri = job.getUrl().toURI();
		}
		catch (Exception e)
		{
			// If the URL cannot be converted, uri stays null and process still passes that null to
			// HtmlDataExtractor.
			log.error("Cannot parse URL: " + job.getUrl());
		}

	}

	public void resumeAt(long position)
	{
		throw new IllegalStateException("Resume not supported.");
	}

	public DataChunk process(DataChunk dataChunk)
	{
		Source source = null;
		try
		{
			// The whole page arrives as one chunk (see getInfo), so the full byte array is parsed
			// at once. If parsing fails, source stays null and the extraction below still runs
			// with it.
			source = new Source(new ByteArrayInputStream(dataChunk.getData()));
		}
		catch (Exception e)
		{
			log.error("Cannot parse HTML [" + this.job.getUrl() + "].");
		}

		HtmlDataExtractor htmlDataExtractor = new HtmlDataExtractor(this.uri, source);
		htmlDataExtractor.process();

		UrlDataRetriever dataRetriever = this.job.getDataRetriever();
		AnalyzerRunner runner = new AnalyzerRunner((HttpMetadata) dataRetriever.getMetadata());
		try
		{
			// Analyzer failures are only logged, so the download itself carries on.
			runner.run(htmlDataExtractor.getHtmlData(), this.pageStats);
		}
		catch (Exception e)
		{
			log.error("Cannot parse HTML [" + this.job.getUrl() + "].");
		}
		// The chunk is returned unchanged because this processor only reads the data.
		return dataChunk;
	}

	public DataProcessorInfo getInfo()
	{
		// DATA_AS_WHOLE_CHUNK_NEEDED is what lets process treat one chunk as the complete page.
		// Resume is declined, which matches resumeAt.
		return new DataProcessorInfo(
				ResumeSupport.RESUME_NOT_SUPPORTED,
				ProcessorType.CONSUMER, StreamingSupport.DATA_AS_WHOLE_CHUNK_NEEDED);
	}

	public boolean isRestrictive()
	{
		return true;
	}
}
