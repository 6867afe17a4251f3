/*
 * Wired to a row's filter button; a click applies that row's issue-type filter to the Finished
 * table through IssueType.showInReport.
 */
package com.ralvilia.plugin.seo.overview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterButtonListener implements ActionListener {
    final IssueRowPanel row;

    FilterButtonListener(IssueRowPanel row) {
        this.row = row;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        row.issueType.showInReport();
    }
}
