/*
 * Builds the report map from the dialog's statistics, renders it into the chosen PDF file,
 * optionally opens the file with the desktop handler, and reports the outcome through the dialog's
 * status. An exception while building or rendering shows an error dialog and sets a failure
 * status, while a failure only during opening shows its own error and keeps the success status.
 */
package com.ralvilia.plugin.seo.export.pdf;

import com.ralvilia.plugin.seo.export.pdf.model.ReportBuilder;
import com.host.app.gui.common.message.MessageDialog;
import com.host.app.gui.common.message.MessageKeys;

import java.awt.Desktop;
import java.util.Map;

class PdfExportWorker implements Runnable {
	
	final ExportFile file;
	final PdfExportDialog dialog;
	
	PdfExportWorker(PdfExportDialog dialog,ExportFile file){
		this.dialog = dialog;
		this.file = file;
	}

	@Override
	public void run() {
		String status = "";
		try {
			Map map = new ReportBuilder(this.dialog.statistics,this.dialog.seoStats).toMap();
			PdfRenderer renderer = new PdfRenderer(this.file.getFile());
			// The extra section is included when "Export also Finished Jobs" is checked.
			renderer.setIncludeAll(this.dialog.dialog.isExportFinishedJobs());
			renderer.render(map);
			status = "Successfully created PDF: \"" + file.getFileName() + "\".";
			
			boolean shouldOpen = file.isOpenAfter();
			if(shouldOpen){
				try{
					// On platforms without Desktop support the PDF is silently left unopened.
					if(Desktop.isDesktopSupported()){
						Desktop.getDesktop().open(file.getFile());
					}
				}catch(Throwable e){
					MessageDialog.showError(MessageKeys.ERROR_TITLE, "Cannot open PDF!",null);
				}
			}
		} catch (Exception e) {
			MessageDialog.showError(MessageKeys.ERROR_TITLE, "Cannot generate PDF! <br/> Make sure you have enough access rights!", e.getMessage());
			status = "Cannot generate PDF!";
			PdfExportDialog.LOG.debug(e.getMessage(), e);
		} finally{
			// Runs in every case, so an Error escaping the try leaves the status empty.
			this.dialog.setStatus(status);
		}
	}

}
