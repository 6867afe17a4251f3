/*
 * Shows a single indeterminate progress bar labelled "Exporting to PDF..." as a busy indicator
 * while a PDF export runs. The constructor builds the layout, and the panel has no other
 * behaviour. The bar sits alone in one GridBagLayout cell, stretched horizontally across the panel
 * width with a 20-pixel margin on each side.
 */
package com.ralvilia.plugin.seo.ui.details;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class PdfExportPanel extends JPanel {

    /**
     * Creates new form PdfExportPanel
     */
    public PdfExportPanel() {
        initComponents();
    }
    private JProgressBar progressBar;

    private void initComponents() {

        progressBar = new JProgressBar();

        setLayout(new GridBagLayout());

        // In indeterminate mode the bar animates instead of showing this value, so 50 only shows
        // if indeterminate mode is turned off.
        progressBar.setValue(50);
        progressBar.setIndeterminate(true);
        progressBar.setMaximumSize(new Dimension(200, 30));
        progressBar.setMinimumSize(new Dimension(30, 30));
        progressBar.setPreferredSize(new Dimension(146, 30));
        progressBar.setString("Exporting to PDF...");
        // String painting must be on, or the "Exporting to PDF..." text set above is not drawn.
        progressBar.setStringPainted(true);

        GridBagConstraints gridBagConstraints;

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // HORIZONTAL fill with weightx 1.0 makes the bar take all spare width, minus the 20-pixel
        // left and right insets.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 20, 0, 20);
        add(progressBar, gridBagConstraints);

    }
}
