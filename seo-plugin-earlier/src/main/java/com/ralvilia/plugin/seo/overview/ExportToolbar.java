/*
 * Builds the toolbar above the SEO overview: two toggle buttons that switch the owning
 * OverallPanel between all issues and errors only, and an Export split button whose popup holds
 * the PDF item. The panel given to the constructor is kept in a package field that the listeners
 * read, so each click reaches back to it. As a StatusListener registered with the AppContext, the
 * toolbar enables export only while the dispatcher is neither running nor paused. setExportEnabled
 * can override that choice.
 */
package com.ralvilia.plugin.seo.overview;

import com.alee.extended.button.WebSplitButton;
import com.alee.extended.panel.WebButtonGroup;
import com.alee.laf.menu.WebMenuItem;
import com.alee.laf.menu.WebPopupMenu;
import com.ralvilia.app.status.listener.StatusListener;
import com.ralvilia.app.ui.main.AppContext;
import com.ralvilia.app.ui.domponents.util.ButtonFactory;
import com.ralvilia.app.ui.domponents.util.TooltipUtils;
import com.ralvilia.core.Chains;
import com.ralvilia.plugin.license.SeoIconType;
import com.ralvilia.plugin.license.SeoResources;
import com.ralvilia.plugin.license.TooltipKey;

import de.phleisch.app.itsucks.core.Dispatcher;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ExportToolbar extends JPanel implements StatusListener {
    /**
     * Package-visible so FilterToggleListener and ExportPdfListener can reach the overview through
     * the toolbar; it stays null when the no-argument constructor is used.
     */
    OverallPanel panel;

    private WebSplitButton exportButton;

    public ExportToolbar() {
    }

    public ExportToolbar(OverallPanel panel) {
        this.panel = panel;
        buildUi();
    }

    private void buildUi() {
        configureLayout();

        // Show all issues
        JToggleButton showAllButton = ButtonFactory.createToggleButton();
        showAllButton.setIcon(SeoResources.getIcon(SeoIconType.SHOW_ALL));
        // Passing false makes this button switch the overview to all issues.
        showAllButton.addActionListener(new FilterToggleListener(this, false));
        TooltipUtils.setTooltip(showAllButton, SeoResources.getTooltip(TooltipKey.OVERALL_SHOW_ALL));

        // Show found errors
        JToggleButton showErrorsButton = ButtonFactory.createToggleButton();
        showErrorsButton.setIcon(SeoResources.getIcon(SeoIconType.SHOW_ONLY_ERRORS));
        // Starts selected to match OverallPanel, whose showOnlyErrors flag defaults to true.
        showErrorsButton.setSelected(true);
        showErrorsButton.addActionListener(new FilterToggleListener(this, true));
        TooltipUtils.setTooltip(showErrorsButton, SeoResources.getTooltip(TooltipKey.OVERALL_SHOW_ERRORS));

        WebButtonGroup buttonGroup = new WebButtonGroup(true, showAllButton, showErrorsButton);
        buttonGroup.setButtonsDrawFocus(false);
        add(buttonGroup, BorderLayout.EAST);

        // Export
        exportButton = new WebSplitButton("Export to...");
        TooltipUtils.setTooltip(exportButton, SeoResources.getTooltip(TooltipKey.OVERALL_EXPORT));

        final WebPopupMenu exportMenu = new WebPopupMenu();
        exportMenu.setPreferredWidth(200);
        // Export PDF
        WebMenuItem pdfItem = new WebMenuItem("PDF", SeoResources.getIcon(SeoIconType.EXPORT_PDF));
        TooltipUtils.setTooltip(pdfItem, SeoResources.getTooltip(TooltipKey.OVERALL_EXPORT_PDF));
        pdfItem.addActionListener(new ExportPdfListener(this));
        exportMenu.add(pdfItem);
        exportMenu.addSeparator();


        exportButton.setPopupMenu(exportMenu);
        // Export starts disabled and is turned on only through updateState or a later call to
        // setExportEnabled.
        setExportEnabled(false);
        add(exportButton, BorderLayout.WEST);
        // Replaces the 285 by 24 preferred size set in configureLayout, so the toolbar ends up 25
        // pixels tall.
        setPreferredSize(new Dimension(0, 25));

        // With no AppContext the toolbar is never registered, and the button stays disabled until
        // setExportEnabled is called directly.
        if (AppContext.getInstance() != null) {
            AppContext.getInstance().addStatusListener(this);
        }
    }
    private void configureLayout() {
        setPreferredSize(new Dimension(285, 24));
        setLayout(new BorderLayout());
    }

    @Override
    public void updateState(Dispatcher status) {
        // Running and paused both disable export; only a dispatcher in neither state enables it.
        if (status.isRunning()) {
            setExportEnabled(false);
        } else if (status.isPaused()) {
            setExportEnabled(false);
        } else {
            setExportEnabled(true);
        }
    }

    /**
     * Needs buildUi to have created exportButton first. When Chains.instance.isFree(1302) returns
     * false, the button is disabled whatever the enabled argument says.
     */
    public void setExportEnabled(boolean enabled) {
        if (!Chains.instance.isFree(1302)) {
            exportButton.setEnabled(false);
            return;
        }

        exportButton.setEnabled(enabled);
    }
}
