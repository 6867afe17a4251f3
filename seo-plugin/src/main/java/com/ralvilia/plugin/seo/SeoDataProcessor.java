/*
 * Handles one download job. supports filters the job and records its HTTP status class in the
 * package statistics, init resolves the job's statistics entry and URI, and process parses a text
 * body and runs the checker list against that entry. supports stores the job that init and process
 * read, so it must be called first. The static processedCount and the SeoStatsRegistry singleton
 * are shared with every other instance and with the plugin.
 */
package com.ralvilia.plugin.seo;

import com.ralvilia.core.Chains;
import com.ralvilia.core.plugin.PluginDataProcessor;
import com.ralvilia.plugin.seo.checker.CheckerList;
import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.ralvilia.plugin.seo.stats.JobSeoStats;
import com.ralvilia.plugin.seo.stats.Status;
import com.narrowteq.darcy.core.job.statistics.StatisticsMonitor;
import com.narrowteq.util.html.parser.HtmlDataExtractor;

import de.phleisch.app.itsucks.io.Metadata;
import de.phleisch.app.itsucks.io.http.HttpStatusCodeCategory;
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

public class SeoDataProcessor extends PluginDataProcessor {

  /**
   * Shared by every instance and reset to zero by the plugin at each dispatcher start.
   */
  public static volatile int processedCount = 0;

  private static final Log logger = LogFactory.getLog(HtmlParser.class);

  /**
   * Set in supports; init and process dereference it.
   */
  private UrlDownloadJob job;

  private URI uri;

  private JobSeoStats stats;

  public boolean supports(Job job) {
		// The counter grows only when isFree(1301) is false, and it grows before the job type is
		// checked. Starting from zero, calls 1 to 24 get past this test, while the 25th call gives
		// 25 >= 25 and is rejected, as is every later call.
		if (!Chains.instance.isFree(1301) && (++SeoDataProcessor.processedCount) >= 25){
      return false;
    }
    if (!(job instanceof UrlDownloadJob)) {
      return false;
    }


    Metadata metadata = ((DownloadJob) job).getDataRetriever().getMetadata();

    if (!(metadata instanceof HttpMetadata)) {
      return false;
    }

    if (job instanceof UrlDownloadJob) {
      this.job = (UrlDownloadJob) job;

      // The status is counted during supports, so every accepted job is counted even if process
      // never runs.
      recordStatusCode(this.job, (HttpMetadata) metadata);
    }

    return true;
  }

  private void recordStatusCode(UrlDownloadJob job, HttpMetadata metadata) {
    String jobPackageId = job.getJobPackageId();

    // Creates the package entry if it is missing and registers that same object with the
    // statistics monitor under "SEO" on every call.
    JobPackageSeoStats stats = SeoStatsRegistry.getInstance()
        .getStats(jobPackageId, true);

		StatisticsMonitor.getInstance().getJobPackageStatistics()
				.addPluginStatistics("SEO", stats);

    HttpStatusCodeCategory category = HttpStatusCodeCategory.getCategory(metadata
        .getStatusCode());

    // For example, 404 falls in CLIENT_ERROR and 503 in SERVER_ERROR; success codes increment
    // nothing.
    if (HttpStatusCodeCategory.CLIENT_ERROR.equals(category)) {
      stats.getOverallStats().increment(Status.ERROR_CODES_CLIENT);
    } else if (HttpStatusCodeCategory.SERVER_ERROR.equals(category)) {
      stats.getOverallStats().increment(Status.ERROR_CODES_SERVER);
    } else if (HttpStatusCodeCategory.REDIRECTION.equals(category)) {
      stats.getOverallStats().increment(Status.REDIRECT_CODES);
    }
  }

  @Override
  public void init() {
    super.init();
    // The entry is keyed by session id, or by package id when the job has none, and then by URL.
    stats = SeoStatsRegistry.getInstance().getJobStats(job);

    try {
      // If the conversion fails, uri stays null and the HtmlDataExtractor in process is still
      // built with it.
      uri = job.getUrl().toURI();
    }
    catch (Exception e) {
      logger.error("Cannot parse URL: " + job.getUrl());
    }
  }

  public void resumeAt(long offset) {
    throw new IllegalStateException("Resume not supported.");
  }

  public DataChunk process(DataChunk dataChunk) {

    HttpMetadata metadata = (HttpMetadata) job.getDataRetriever()
        .getMetadata();
    
    // Only text content is parsed; other resources still run the checks, with HTML data from a
    // parser that was given no source.
    boolean textResource = (metadata != null && metadata.getContentType() != null
            && metadata.getContentType().isText());


    CheckerList checkerList = new CheckerList(job, metadata);
    HtmlDataExtractor parser = new HtmlDataExtractor(uri);

    Source source = null;

    if (textResource) {
      try {
        // Parses the whole body at once, which getInfo makes possible by requiring the data as one
        // chunk. If parsing fails, source stays null and is still handed to the parser.
        source = new Source(new ByteArrayInputStream(dataChunk.getData()));
      }
      catch (Exception e) {
        logger.error("Cannot parse HTML [" + job.getUrl() + "].");
      }

      parser.setSource(source);
      parser.process();
    }

    checkerList.setHtmlData(parser.getHtmlData());

    try {
      // Checks write their findings into stats; a failure is logged, and the chunk is still
      // returned unchanged.
      checkerList.runChecks(stats);
    }
    catch (Exception e) {
      logger.error("Cannot process resource [" + job.getUrl() + "].");
    }

    return dataChunk;
  }

  public DataProcessorInfo getInfo() {
    // Declared as a consumer that needs the data whole and cannot resume, matching resumeAt, which
    // always throws.
    return new DataProcessorInfo(ResumeSupport.RESUME_NOT_SUPPORTED,
          ProcessorType.CONSUMER, StreamingSupport.DATA_AS_WHOLE_CHUNK_NEEDED);
  }

  public boolean isRestrictive() {
    return true;
  }

}
