/*
 * Action listener that FilterCountRow attaches to its filter button; it keeps a reference to that
 * row.
 */
package com.ralvilia.plugin.seo.overview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterRowListener implements ActionListener {
    final FilterCountRow row;

    FilterRowListener(final FilterCountRow row) {
        this.row = row;
    }

    public void actionPerformed(final ActionEvent e) {
    }
}
