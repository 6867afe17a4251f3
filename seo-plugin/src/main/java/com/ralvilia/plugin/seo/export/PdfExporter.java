/*
 * Entry point for exporting a job package's statistics: each call opens a new PDF export dialog
 * for the given statistics.
 */
package com.ralvilia.plugin.seo.export;

import com.ralvilia.plugin.seo.export.pdf.PdfExportDialog;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

public class PdfExporter {

	private ExportFormat format = ExportFormat.PDF;
	
	public static PdfExporter getInstance(){
		return new PdfExporter();
	}

	private PdfExporter() {
		
	}
	
	public void export(JobPackageStatistics stats){
		new PdfExportDialog(stats).show();
	}

}
