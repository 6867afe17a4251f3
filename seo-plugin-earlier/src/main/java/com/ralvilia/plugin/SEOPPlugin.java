/*
 * Plugin entry point that loads its resources and licence state at startup, hands the host its
 * panels, and reacts to dispatcher events. init must run before the process methods, because
 * processorsManager is only created there. getThirdPartyProcesses and getThirdPartyProcessesList
 * read from that manager. On each dispatcher start, processEvent clears the shared processed
 * counter and any cached site data, then runs the package's registered third-party processes. The
 * version set in the constructor also feeds the application values map.
 */
package com.ralvilia.plugin;

import com.alee.managers.notification.DisplayType;
import com.alee.managers.notification.NotificationManager;
import com.ralvilia.app.env.AppControl;
import com.ralvilia.app.ui.domponents.notification.Notifications;
import com.ralvilia.core.Chains;
import com.ralvilia.core.LmException;
import com.ralvilia.core.plugin.AbstractPlugin;
import com.ralvilia.core.plugin.AbstractPlugin.UiComponent;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.core.plugin.PluginMetadata;
import com.ralvilia.core.process.ThirdPartyProcess;
import com.ralvilia.core.process.ThirdParyProcessorsManager;
import com.ralvilia.core.thread.XWorkerPool;
import com.ralvilia.plugin.license.HtmlSeoProcessor;
import com.ralvilia.plugin.license.LicenseChecker;
import com.ralvilia.plugin.license.SeoResources;
import com.ralvilia.plugin.license.StatsRegistry;
import com.ralvilia.plugin.pagespeed.PageSpeedTest;
import com.ralvilia.plugin.seo.SeoSite;
import com.ralvilia.plugin.seo.ui.details.SeoDetailsPanel;
import com.ralvilia.plugin.seo.overview.OverallPanel;
import com.ralvilia.plugin.seo.ui.process.gst.SpeedTestPanel;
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

public class SEOPPlugin extends AbstractPlugin implements Plugin, EventObserver
{
	private static Log log = LogFactory.getLog(SEOPPlugin.class);

	/**
	 * Third party processes of the job packages.
	 */
	private ThirdParyProcessorsManager processorsManager;

	public SEOPPlugin()
	{
		// The version given here is read again by constructCustomValuesMap, so both version
		// entries there follow it.
		metadata = new PluginMetadata(
				13,
				"SEO Plugin",
				"Darcy SEO Checker Plugin",
				"1.0.1",
				HtmlSeoProcessor.class
		);
	}

	@Override
	public final void init()
	{
		super.init();

		SeoResources.loadResources();

		this.processorsManager = new ThirdParyProcessorsManager();

		// lm must be assigned before reload() dereferences it.
		lm = new LicenseChecker();
		reload();

		takeControl(AppControl.getControlTarget());
	}

	public void applicationStart()
	{
		// The plugin keeps running in either case; this only decides whether the unlicensed
		// notification is shown.
		if (!Chains.instance.isFree(1301))
		{
			// The display type is set before the notification is shown, so it takes effect for
			// this notification.
			NotificationManager.setDisplayType(DisplayType.flow);
			NotificationManager.showNotification(Notifications.createUnlicensedNotification());
		}
	}

	public void reload()
	{
		try
		{
			// A failed load is swallowed, and lm keeps whatever state it already had.
			lm.loadCurrentLicense();
		}
		catch (LmException lmex)
		{
		}
	}

	@Override
	public String getProcessResultString(UrlDownloadJob job)
	{
		return StatsRegistry.getInstance().getPage(job).getPath();
	}

	public Map getThirdPartyProcesses(String jobPackageId)
	{
		// The pool is taken from the injector on first use unless setWorkerPool already supplied
		// one. Only a pool obtained here is initialized by this class.
		if (workerPool == null)
		{
			workerPool = GuiContext.getInjector().getInstance(XWorkerPool.class);
			workerPool.initialize();
		}
		
        Map panelsMap = new LinkedHashMap();
        
		List processes = processorsManager.getJobPackageProcesses(
				jobPackageId, true);
		// At most one entry is returned: the first registered process with its panel.
		if (processes.size() > 0)
		{
			SpeedTestPanel panel = new SpeedTestPanel(
					(ThirdPartyProcess) processes.get(0));
			panelsMap.put(processes.get(0), panel);
			return panelsMap;
		}
		
		// With no registered process, a new speed test is built on the worker pool and appended to
		// the list the manager returned.
		PageSpeedTest pageSpeedTestProcess = new PageSpeedTest(workerPool);
		SpeedTestPanel panel = new SpeedTestPanel(pageSpeedTestProcess);
		processes.add(pageSpeedTestProcess);
		panelsMap.put(pageSpeedTestProcess, panel);
		
		return panelsMap;
	}
	
	public void setWorkerPool(XWorkerPool workerPool)
	{
		// A pool set here skips the injector lookup and is not initialized here.
		this.workerPool = workerPool;
	}

	public List getThirdPartyProcessesList(String jobPackageId)
	{
		// Same lookup as getThirdPartyProcesses, but it never creates a speed test when the list
		// is empty.
		return processorsManager.getJobPackageProcesses(jobPackageId, true);
	}

	public JComponent getUiComponent(UiComponent id)
	{
		JComponent ret = null;

		// depending on what we've been asked for
		if (UiComponent.OVERALL_PANEL == id)
		{
			ret = new OverallPanel();
		}
		else if (UiComponent.DETAILS_PANEL == id)
		{
			ret = new SeoDetailsPanel();
		}

		// Any id other than the two panels leaves ret null, and null is returned.
		if (ret != null)
		{
			// return component if any
			return ret;
		}
		else
		{
			// i don't care about you and your UI...
			return null;
		}
	}

	public void processEvent(Event event)
	{
		// Events of any other category are ignored.
		if (event.getCategory() != 200)
		{
			return;
		}

		int eventType = event.getType();
		if (CoreEvents.EVENT_DISPATCHER_START.getType() == eventType)
		{
			// The package id selects both the cached site data to reset and the processes to run.
			String jobPackageId = ((DispatcherEvent) event).getDispatcher().getId();

			// prepare session
			HtmlSeoProcessor.processedCount = 0;
			// A package without cached data yields null here and is skipped.
			SeoSite cache = StatsRegistry.getInstance().getCache(jobPackageId, false);
			if (cache != null)
			{
				cache.reset();
			}

			List processes = processorsManager.getJobPackageProcesses(jobPackageId, false);
			for (ThirdPartyProcess process : (List<ThirdPartyProcess>) processes)
			{
				// A failing process is logged with its message only, and the remaining processes
				// still run.
				try
				{
					// activate additional processes
					process.process();
				}
				catch (Exception e)
				{
					log.error("Cannot run integrated process: " + e.getMessage());
				}
			}
		}
	}

	protected final Map constructCustomValuesMap()
	{
		Map ret = new HashMap(6);
		ret.put("applicationId", "darcyseochecker");
		ret.put("applicationFullName", "Vendorsoft Darcy SEO Checker");
		ret.put("applicationName", "Darcy SEO Checker");
		ret.put("applicationMinimalName", "DarcySEOChecker");
		ret.put("applicationVersion", this.metadata.getVersion());
		// Built from the same metadata version as the entry above, so the two cannot disagree.
		ret.put("applicationNameVersion", "Darcy SEO Checker" + " v." + this.metadata.getVersion());
		ret.put("applicationWebsite", UrlUtils.newURLSilent("http://www.product.example"));
		ret.put("applicationContactEmail", "contact@vendorsoft.example");
		return ret;
	}
}
