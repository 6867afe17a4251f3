/*
 * Menu action that passes the overview's current package statistics to PdfExporter.getInstance()
 * when the toolbar's PDF item is chosen.
 */
package com.ralvilia.plugin.seo.overview;

import com.ralvilia.plugin.seo.export.PdfExporter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportPdfListener implements ActionListener {
    final FilterToolbar toolbar;

    ExportPdfListener(final FilterToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void actionPerformed(final ActionEvent e) {
        PdfExporter.getInstance().export(toolbar.overview.currentStatistics());
    }
}
