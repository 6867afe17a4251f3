/*
 * Runs on the worker thread started by PdfExportDialog: builds the report data, writes the PDF to
 * the chosen file and, if requested, opens it with the desktop application. Any failure shows an
 * error box, and the final status text is passed back to the dialog in every case.
 */
package com.ralvilia.plugin.pdf.render;

import com.ralvilia.app.ui.common.dialog.MessageBox;
import com.ralvilia.app.ui.common.dialog.MessageKeys;
import com.ralvilia.plugin.pdf.render.model.ReportDataBuilder;

import java.awt.Desktop;
import java.util.Map;

class PdfGenerationTask implements Runnable {

    final ReportFile reportFile;
    final PdfExportDialog dialog;

    PdfGenerationTask(PdfExportDialog dialog, ReportFile reportFile) {
        this.dialog = dialog;
        this.reportFile = reportFile;
    }

    @Override
    public void run() {
        String status = "";

        try {
            Map reportData = new ReportDataBuilder(this.dialog.statistics, this.dialog.jobPackage).buildReport();

            HtmlPdfWriter writer = new HtmlPdfWriter(this.reportFile.getFile());
            writer.setIncludeSummary(this.reportFile.isIncludeSummary());
            writer.write(reportData);

            status = "Successfully created PDF: \"" +
                    this.reportFile.getFileName() +
                    "\".";

            // A failure to open the finished file only shows a message; the status still reports
            // success.
            if (this.dialog.dialog.isOpenAfterExport()) {
                try {
                    if (Desktop.isDesktopSupported()) {
                        Desktop.getDesktop().open(this.reportFile.getFile());
                    }
                } catch (Exception e) {
                    MessageBox.show(MessageKeys.PDF_EXPORT_ERROR, "Cannot open PDF!", null);
                }
            }

        } catch (Exception ex) {
            MessageBox.show(MessageKeys.PDF_EXPORT_ERROR, "Cannot generate PDF! <br/> Make sure you have enough access rights!", null);
            status = "Cannot generate PDF!";
        } finally {
            // Called from the worker thread, not from the UI thread that created the dialog.
            this.dialog.setStatus(status);
        }
    }
}
