/*
 * Lays out a pair of toggle buttons on the east side, which switch the overview between every row
 * and errors only. An export split button sits on the west, with a popup menu that holds a PDF
 * item. Both actions reach SeoOverviewPanel through the package-private overview field.
 * SeoOverviewPanel forwards its events to processEvent, and its onStatisticsUpdated also calls
 * setExportEnabled, so two paths write the export state.
 */
package com.ralvilia.plugin.seo.overview;

import com.alee.extended.button.WebSplitButton;
import com.alee.extended.panel.WebButtonGroup;
import com.alee.laf.menu.WebMenuItem;
import com.alee.laf.menu.WebPopupMenu;
import com.ralvilia.core.Chains;
import com.ralvilia.plugin.seo.IconResource;
import com.ralvilia.plugin.seo.SeoUiResources;
import com.ralvilia.plugin.seo.TooltipKey;
import com.desktop.app.gui.widgets.factory.ButtonFactory;
import com.desktop.app.gui.widgets.factory.Tooltips;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Toolbar above the SEO overview. The errors-only toggle starts selected, matching the overview's
 * initial showOnlyErrors of true. Export starts disabled until a dispatcher finish or statistics
 * update enables it.
 */
public class FilterToolbar extends JPanel implements EventObserver {
    private WebSplitButton exportButton;
    /**
     * Read directly by ExportPdfListener and FilterModeListener.
     */
    SeoOverviewPanel overview;

    public FilterToolbar() {
    }

    public FilterToolbar(SeoOverviewPanel overview) {
        this.overview = overview;
        initComponents();
    }

    private void initComponents() {
        setupLayout();

        JToggleButton showAllButton = ButtonFactory.createToggleButton();
        showAllButton.setIcon(SeoUiResources.getIcon(IconResource.SHOW_ALL));
        // The show-all button passes false and the errors button passes true to setShowOnlyErrors;
        // see FilterModeListener.
        showAllButton.addActionListener(new FilterModeListener(this, false));
        Tooltips.setTooltip(showAllButton, SeoUiResources.getTooltip(TooltipKey.OVERALL_SHOW_ALL));

        JToggleButton showErrorsButton = ButtonFactory.createToggleButton();
        showErrorsButton.setIcon(SeoUiResources.getIcon(IconResource.SHOW_ONLY_ERRORS));
        showErrorsButton.setSelected(true);
        showErrorsButton.addActionListener(new FilterModeListener(this, true));
        Tooltips.setTooltip(showErrorsButton, SeoUiResources.getTooltip(TooltipKey.OVERALL_SHOW_ERRORS));

        WebButtonGroup btnGrp = new WebButtonGroup(true, new JComponent[]{
                showAllButton, showErrorsButton
        });
        btnGrp.setButtonsDrawFocus(false);
        add(btnGrp, BorderLayout.EAST);

        exportButton = new WebSplitButton("Export to...");
        Tooltips.setTooltip(
                exportButton,
                SeoUiResources.getTooltip(TooltipKey.OVERALL_EXPORT));

        WebPopupMenu exportFormats = new WebPopupMenu();
        exportFormats.setPreferredWidth(200);
        WebMenuItem exportPdf = new WebMenuItem("PDF", SeoUiResources.getIcon(IconResource.EXPORT_PDF));
        Tooltips.setTooltip(
                exportPdf,
                SeoUiResources.getTooltip(TooltipKey.OVERALL_EXPORT_PDF));
        exportPdf.addActionListener(new ExportPdfListener(this));

        exportFormats.add(exportPdf);
        exportFormats.addSeparator();


        exportButton.setPopupMenu(exportFormats);
        // Must come after exportButton is assigned, since setExportEnabled dereferences it.
        setExportEnabled(false);

        add(exportButton, BorderLayout.WEST);
        // Replaces the 285 by 24 preferred size set in setupLayout with width 0 and height 25.
        setPreferredSize(new Dimension(0, 25));
    }

    private void setupLayout() {
        setPreferredSize(new Dimension(285, 24));
        setLayout(new BorderLayout());
    }

    /**
     * When Chains.instance.isFree(1302) returns false, the button is disabled whatever the
     * argument. Every call goes through this check, including the initial one in initComponents
     * and those from processEvent and onStatisticsUpdated.
     */
    public void setExportEnabled(boolean exportEnabled) {
        if (!com.ralvilia.core.Chains.instance.isFree(1302)) {
            exportButton.setEnabled(false);
        } else {
            exportButton.setEnabled(exportEnabled);
        }
    }

    public void processEvent(Event event) {
        int type = event.getType();
        // Only events whose category equals 200 are considered. Of those, only dispatcher start
        // and finish change the button, and any other type is ignored.
        if (event.getCategory() == 200) {
            if (CoreEvents.EVENT_DISPATCHER_START.getType() == type) {
                setExportEnabled(false);
            } else if (CoreEvents.EVENT_DISPATCHER_FINISH.getType() == type) {
                setExportEnabled(true);
            }
        }
    }
}
