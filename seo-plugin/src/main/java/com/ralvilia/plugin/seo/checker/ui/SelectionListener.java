/*
 * Shows a one-time info hint on the first change to the results table's selection. Whether the
 * hint has been shown is recorded in HintState under the panel class, so later selection events
 * skip it.
 */
package com.ralvilia.plugin.seo.checker.ui;

import com.crawler.app.HintState;
import com.crawler.app.gui.common.HintPopup;
import com.crawler.app.gui.common.widgets.HintType;
import com.crawler.app.gui.common.widgets.Hints;

import java.awt.Rectangle;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {
    final SeoCheckPanel panel;

    SelectionListener(SeoCheckPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent event)
    {
        // The hint is shown only once for this panel class
        if(!HintState.isShown(SeoCheckPanel.class))
        {
            HintPopup tip = Hints.create(HintType.INFO, "Click an icon for more details.");
            // Anchors the hint to the cell in the second row and fifth column, placed 6 pixels
            // below the cell's centre.
            Rectangle cellRect = this.panel.table.getCellRect(1, 4, true);
            tip.show(this.panel.table, (int) cellRect.getCenterX(), (int) cellRect.getCenterY() + 6);
            // Recording the hint after showing it keeps it from appearing again on the next
            // selection change.
            HintState.setShown(SeoCheckPanel.class);
        }
    }
}
