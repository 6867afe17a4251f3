package com.ralvilia.plugin.seo.overview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The flag goes to setShowOnlyErrors unchanged, so the errors-only button sets showOnlyErrors to
 * true. IssueGroupPanel then hides rows without an error.
 */
class FilterModeListener implements ActionListener {
    final FilterToolbar toolbar;
    private final boolean showErrorsOnly;

    public FilterModeListener(final FilterToolbar toolbar, final boolean showErrorsOnly) {
        this.toolbar = toolbar;
        this.showErrorsOnly = showErrorsOnly;
    }

    public void actionPerformed(final ActionEvent e) {
        toolbar.overview.setShowOnlyErrors(showErrorsOnly);
    }
}
