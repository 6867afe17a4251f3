/*
 * Ties the SEO checks into the host application as a plugin and an event observer. The constructor
 * names SeoDataProcessor as the per-download processor. init prepares the UI resources, the
 * third-party process manager and the license checker, then registers JobPackageSeoStats with
 * XStream. processEvent resets the package statistics and runs that package's third-party
 * processes when a dispatcher starts, and load puts saved statistics back into the
 * SeoStatsRegistry singleton. That registry and the static SeoDataProcessor.processedCount are the
 * state these classes share, and init must run before any method that uses processManager.
 */
package com.ralvilia.plugin;

import com.app.base.control.ControlRegistry;
import com.app.base.gui.dialog.message.MessageDialogs;
import com.app.base.gui.dialog.message.Messages;
import com.crawler.app.gui.content.results.ResultsController;
import com.crawler.app.preview.PreviewProxy;
import com.ralvilia.core.Chains;
import com.ralvilia.core.LmException;
import com.ralvilia.core.XStreamEngine;
import com.ralvilia.core.plugin.AbstractPlugin;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.core.plugin.PluginMetadata;
import com.ralvilia.core.process.ThirdPartyProcess;
import com.ralvilia.core.process.ThirdParyProcessorsManager;
import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.core.thread.XWorkerPool;
import com.ralvilia.plugin.seo.SeoDataProcessor;
import com.ralvilia.plugin.license.LicenseChecker;
import com.ralvilia.plugin.seo.SeoStatsRegistry;
import com.ralvilia.plugin.seo.SeoUiResources;
import com.ralvilia.plugin.seo.pagespeed.PageSpeedProcess;
import com.ralvilia.plugin.seo.report.view.PanelRegistry;
import com.ralvilia.plugin.seo.ui.CheckerResultRow;
import com.ralvilia.plugin.seo.ui.SeoDetailsPanel;
import com.ralvilia.plugin.seo.ui.process.gst.SpeedTestPanel;
import com.ralvilia.plugin.seo.overview.SeoOverviewPanel;
import com.ralvilia.plugin.seo.checker.ui.SeoCheckPanel;
import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.narrowteq.darcy.desktop.gui.GuiContext;
import com.narrowteq.util.UrlUtils;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SEOPPlugin extends AbstractPlugin implements Plugin, EventObserver {

  private static final Log log = LogFactory.getLog(SEOPPlugin.class);

  /**
   * Created in init and read by getThirdPartyProcesses, getThirdPartyProcessesList and
   * processEvent, so calling any of them before init throws NullPointerException.
   */
  private ThirdParyProcessorsManager processManager;

  public SEOPPlugin() {
    super();
    // The metadata names SeoDataProcessor.class as the processor type, and its version feeds the
    // version entries in constructCustomValuesMap.
    metadata = new PluginMetadata(13, "SEO Plugin",
      "Darcy SEO Checker Plugin", "1.0.5" , SeoDataProcessor.class);
  }

  @Override
  public final void init() {
		super.init();

		// Loads icons and tooltips; until this runs, SeoUiResources.getIcon returns a fallback
		// icon.
		SeoUiResources.initialize();
		processManager = new ThirdParyProcessorsManager();
		// lm has to be assigned before reload, because reload calls loadCurrentLicense on it.
		lm = new LicenseChecker();
		reload();
	    takeControl(ControlRegistry.getController());

		// The class loader and the alias let XStream resolve JobPackageSeoStats by the short name
		// "JobPackageSeoStats" instead of its full class name.
		XStreamEngine.get().setClassLoader(JobPackageSeoStats.class.getClassLoader());
		XStreamEngine.get().alias("JobPackageSeoStats", JobPackageSeoStats.class);
  }

  public void applicationStart() {
   // When isFree(1301) is false the limited-version message is shown; SeoDataProcessor.supports
   // makes the same check to cap the number of processed jobs.
   if (!Chains.instance.isFree(1301)) {
     MessageDialogs.show(Messages.LIMITED_VERSION);
   }

   PanelRegistry.getInstance();
   PanelRegistry.initialize();

   CheckerResultRow.fillPool();
  }

  public void reload() {
	  // A failed load raises LmException, which is dropped here so that init goes on.
	  try {
	    this.lm.loadCurrentLicense();
	  }
	  catch(LmException le){
	  }
	}

  @Override
  public String getProcessResultString(UrlDownloadJob job) {
    // getJobStats asks the registry with createNew true, so the package entry is created if it is
    // missing.
    return SeoStatsRegistry.getInstance().getJobStats(job).getCodes();
  }

  public Map getThirdPartyProcesses(String packageId) {
    // When setWorkerPool has not supplied a pool, one is taken from the injector; initialize is
    // called only on a pool obtained this way.
    if(this.workerPool==null)
    {
       workerPool = (XWorkerPool)GuiContext.getInjector().getInstance(XWorkerPool.class);
       workerPool.initialize();
    }
    Map processPanels = new LinkedHashMap();
    List processes = processManager.getJobPackageProcesses(packageId, true);
    // When the manager already lists processes for the package, only the first one gets a panel.
    // For example, three listed processes give a map with a single entry.
    if (processes.size() > 0) {
      SpeedTestPanel panel = new SpeedTestPanel((ThirdPartyProcess)processes.get(0));
      processPanels.put(processes.get(0), panel);
      return processPanels;
    }
    // With no listed processes, a new PageSpeedProcess on the worker pool is added to the list the
    // manager returned, and it becomes the single key of the map.
    PageSpeedProcess psp = new PageSpeedProcess(workerPool);
    SpeedTestPanel panel = new SpeedTestPanel(psp);
    processes.add(psp);
    processPanels.put(psp, panel);
    return processPanels;
  }
  
  public void setWorkerPool(XWorkerPool workerPool) {
     this.workerPool = workerPool;
  }


  public List getThirdPartyProcessesList(String packageId) {
    return processManager.getJobPackageProcesses(packageId, true);
  }

  /**
   * Builds a new panel on every call for OVERALL_PANEL or DETAILS_PANEL and returns null for any
   * other value.
   */
  public JComponent getUiComponent(UiComponent component) {
    JComponent ui = null;

    if (UiComponent.OVERALL_PANEL == component) {
        ui = new SeoOverviewPanel();
    }
    else if (UiComponent.DETAILS_PANEL == component) {
    ui = new SeoDetailsPanel();
    }

    if (ui == null) {
        return null;
    }

    return ui;
  }

  public void processEvent(Event event) {
    // Only events of category 200 pass, and of those only the dispatcher-start type does any work.
    if (event.getCategory() != 200){
      return;
    }

    int eventType = event.getType();

    if (CoreEvents.EVENT_DISPATCHER_START.getType() == eventType)
    {
      DispatcherEvent de = (DispatcherEvent)event;
      String jobPackageId = de.getDispatcher().getId();
      // Resets the counter that SeoDataProcessor.supports increments, so its cap of 25 counts
      // again from each dispatcher start.
      SeoDataProcessor.processedCount = 0;

      // With createNew false, an existing entry is reset and no new entry is created for the
      // package.
      JobPackageSeoStats stats = SeoStatsRegistry.getInstance().getStats(jobPackageId, false);

      if (stats != null) {
        stats.reset();
      }

      // Run the integrated third-party processes
			List<ThirdPartyProcess> processes = processManager.getJobPackageProcesses(jobPackageId, false);
			// The processes run one after another; an exception from one is logged with its
			// message, and the loop goes on to the next.
			for(ThirdPartyProcess process: processes){
        try{
          process.process();
        }catch(Exception e){
          log.error("Cannot run integrated process: " + e.getMessage());
        }
      }
    }
  }

  @Override
  protected final Map constructCustomValuesMap() {
      // Nine entries, matching the initial capacity; both version entries come from the metadata
      // set in the constructor.
      Map valuesMap = new HashMap(9);
      valuesMap.put("applicationId", "darcyseochecker");
      valuesMap.put("applicationFullName", "Acmesoft Darcy SEO Checker");
      valuesMap.put("applicationName", "Darcy SEO Checker");
      valuesMap.put("applicationMinimalName", "DarcySEOChecker");
      valuesMap.put("applicationVersion", metadata.getVersion());
      valuesMap.put("applicationNameVersion", "Darcy SEO Checker v." + metadata.getVersion());
      valuesMap.put("applicationWebsite", UrlUtils.newURLSilent("http://www.webtool.example"));
      valuesMap.put("applicationDownloadUrl", UrlUtils.newURLSilent("http://webtool.example/download/"));
      valuesMap.put("applicationContactEmail", "contact@webtool.example");

      return valuesMap;
  }
  
  /**
   * An empty statistics map leaves the registry unchanged. Otherwise the first value in the map's
   * iteration order is cast to JobPackageSeoStats and stored under the session id, replacing any
   * entry already there. getJobStats also looks entries up by session id first.
   */
  public void load(JobPackageSession session){
    Map stats = session.getStatistics().getPluginStatistics();
    if(stats.isEmpty()){
      return;
    }
    // only first statistic is considered.
    JobPackageSeoStats seoStats = (JobPackageSeoStats)stats.values().toArray()[0];
    SeoStatsRegistry.getInstance().getStatsByPackage().put(session.getJpSessionId(), seoStats);
  }
  
  public Object getStatusPanel(Object resultsController, Object previewProxy) {
    // Both arguments are cast, so objects of any other type throw ClassCastException.
    return new SeoCheckPanel((ResultsController)resultsController, (PreviewProxy)previewProxy);
  }

}
