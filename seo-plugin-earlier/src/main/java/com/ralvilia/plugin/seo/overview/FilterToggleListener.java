/*
 * Forwards a toggle click to the toolbar's OverallPanel, setting its errors-only mode to the fixed
 * value given at construction.
 */
package com.ralvilia.plugin.seo.overview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterToggleListener implements ActionListener {
    final ExportToolbar toolbar;

    /**
     * True for the errors button and false for the show-all button, so each button always sets the
     * same mode.
     */
    private final boolean errorsOnly;

    public FilterToggleListener(ExportToolbar toolbar, boolean errorsOnly) {
        this.toolbar = toolbar;
        this.errorsOnly = errorsOnly;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        toolbar.panel.setShowOnlyErrors(errorsOnly);
    }

}
