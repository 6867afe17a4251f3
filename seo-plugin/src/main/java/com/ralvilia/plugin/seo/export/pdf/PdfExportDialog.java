/*
 * Connects the export UI to rendering: the constructor picks the SEO statistics out of the job
 * package's plugin statistics, show() opens a dialog owned by the main window with a fresh
 * ExportFile and registers itself as listener, and startExport() runs a PdfExportWorker on a new
 * thread. setStatus forwards messages to that dialog, so show() must run before any status update.
 */
package com.ralvilia.plugin.seo.export.pdf;

import com.ralvilia.plugin.seo.stats.JobPackageSeoStats;
import com.ralvilia.plugin.seo.pdfexport.ExportPdfDialog;
import com.host.app.gui.main.MainWindow;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.core.job.statistics.PluginStatistics;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PdfExportDialog {
	
	static final Log LOG = LogFactory.getLog(PdfExportDialog.class);
	
	final JobPackageStatistics statistics;
	final JobPackageSeoStats seoStats;
	ExportPdfDialog dialog;
	
	public PdfExportDialog(JobPackageStatistics statistics){
		this.statistics = statistics;
		
		JobPackageSeoStats found = null;
		Map<String, PluginStatistics> pluginStats = statistics.getPluginStatistics();
		// Takes the first JobPackageSeoStats found; seoStats stays null when the package has none.
		for (Iterator i = pluginStats.values().iterator(); i.hasNext();) {
			PluginStatistics pluginStat = (PluginStatistics) i.next();
			if (pluginStat instanceof JobPackageSeoStats) {
				found = (JobPackageSeoStats) pluginStat;
				break;
			}
		}
		this.seoStats = found;
	}

	public void show() {
		ExportFile exportFile = new ExportFile(statistics.getName());
		dialog = new ExportPdfDialog(MainWindow.getInstance(), true);
		dialog.setListener(this);
		dialog.setJob(exportFile);
		dialog.setVisible(true);
	}

	public void startExport(ExportFile exportFile) {
		// Each call starts its own new thread for the worker.
		PdfExportWorker task = new PdfExportWorker(this,exportFile);
		new Thread(task).start();
	}
	
	void setStatus(String status){
		dialog.showMessage(status);
	}

	
	public static void export(JobPackageStatistics stats) {
		PdfExportDialog dialog = new PdfExportDialog(stats);
		dialog.show();
	}

}
