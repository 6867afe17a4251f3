/*
 * Handles the PDF item in the export toolbar's menu: on click it reads the name of the job package
 * held by the toolbar's OverallPanel and passes it to a newly created PdfExporter.
 */
package com.ralvilia.plugin.seo.overview;

import com.ralvilia.plugin.pdf.PdfExporter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportPdfListener implements ActionListener {
    final ExportToolbar toolbar;

    ExportPdfListener(ExportToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String exportName = toolbar.panel.getJobPackage().getName();

        PdfExporter.create().export(exportName);
    }
}
