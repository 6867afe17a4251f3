/*
 * Results view for the SEO check: a ResultsTablePanel whose table adds one column per check, each
 * showing a clickable status icon. createTable registers CellRenderer and CellEditor for CellData
 * so the check columns paint and react to clicks. Both are wired back to this panel, so clicks
 * reach its controller's showDetails. The constructor adds the first-selection hint listener only
 * when a HintState instance exists.
 */
package com.ralvilia.plugin.seo.checker.ui;

import com.crawler.app.HintState;
import com.crawler.app.gui.content.results.ResultsController;
import com.crawler.app.gui.content.results.table.ResultColumn;
import com.crawler.app.gui.content.results.table.ResultsTable;
import com.crawler.app.gui.content.results.table.ViewHeader;
import com.crawler.app.gui.content.results.table.panel.ResultsTablePanel;
import com.crawler.app.preview.PreviewProxy;
import com.crawler.app.resources.ResourceKeys;
import com.crawler.app.resources.Resources;
import com.alee.extended.image.WebImage;
import com.alee.extended.layout.VerticalFlowLayout;
import com.alee.extended.panel.GroupPanel;
import com.alee.extended.panel.GroupingType;
import com.alee.extended.window.WebPopOver;
import com.alee.laf.button.WebButton;
import com.alee.laf.label.WebLabel;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

public class SeoCheckPanel extends ResultsTablePanel
{
    /**
     * Each check column's key must match the name under which its result is stored in the job's
     * stats; otherwise getValue returns null and the button is hidden. For example, imgColumn
     * shows the title "<img> Tags" but reads the key "Content - <img> Tags".
     */
    public static final ResultColumn linkColumn = new CheckResultColumn("Link", "Link");
    public static final ResultColumn pageTitleColumn = new CheckResultColumn("Page Title", "Page Title");
    public static final ResultColumn metaDescriptionColumn = new CheckResultColumn("Meta Description", "Meta Description");
    public static final ResultColumn h1Column = new CheckResultColumn("H1 Tags", "H1 Tags");
    public static final ResultColumn h2Column = new CheckResultColumn("H2 Tags", "H2 Tags");
    public static final ResultColumn imgColumn = new CheckResultColumn("<img> Tags", "Content - <img> Tags");
    public static final ResultColumn internalLinksColumn = new CheckResultColumn("Internal Links", "Internal Links");

    /**
     * The order here sets the column order. The width at the same index in columnWidths belongs to
     * each column, so adding or moving a column means editing both lists, which now hold 11
     * entries each.
     */
    private static final List<ResultColumn> columns = Arrays.asList(
            ResultColumn.STATE,
            ResultColumn.ROW_ID,
            ResultColumn.URL,
            ResultColumn.STATUS_CODE,
            SeoCheckPanel.linkColumn,
            SeoCheckPanel.pageTitleColumn,
            SeoCheckPanel.h1Column,
            SeoCheckPanel.h2Column,
            SeoCheckPanel.imgColumn,
            ResultColumn.DETAILS,
            ResultColumn.JOB_ID
            );

    /**
     * Relative widths, one for each column above. ROW_ID and JOB_ID get 0, while URL takes 55 of
     * the 106 total.
     */
    private static final List<Float> columnWidths = Arrays.asList(
            2.0f,
            0.0f,
            55.0f,
            6.0f,
            6.0f,
            7.0f,
            7.0f,
            7.0f,
            8.0f,
            8.0f,
            0.0f);
    
    public void select()
    {
    }

    public SeoCheckPanel(ResultsController controller, PreviewProxy previewProxy)
    {
        super(new ViewHeader("SEO Check", ResourceKeys.SEO_CHECK), controller, previewProxy);
        // Without a HintState instance no selection listener is added, so the hint is never shown.
        if(HintState.getInstance() != null)
        {
            this.table.getSelectionModel().addListSelectionListener(new SelectionListener(this));
        }
    }

    @Override
    public ResultsTable createTable()
    {
        ResultsTable table = new ResultsTable(SeoCheckPanel.columns, SeoCheckPanel.columnWidths);
        // Both the renderer and the editor receive this panel twice: once as the owner whose
        // controller receives showDetails, and once as the link panel.
        table.setDefaultRenderer(CellData.class, new CellRenderer(this, this));
        // The editor also needs the table so it can read the editing row, selection and background
        // when the button is Ctrl-pressed.
        table.setDefaultEditor(CellData.class, new CellEditor(this, this, table));
        return table;
    }

    /**
     * Builds a pop-over anchored to owner. It has a top row holding a close button and a second
     * row with an info image and the click hint, and it closes on focus loss or through the close
     * button.
     */
    private WebPopOver createPopOver(Component owner) {
        final WebPopOver popOver = new WebPopOver(owner);
        popOver.setCloseOnFocusLoss(true);
        popOver.setMargin(10);
        popOver.setLayout(new VerticalFlowLayout());

        WebImage icon = new WebImage(Resources.getImage(ResourceKeys.INFO));
        WebLabel spacer = new WebLabel("", WebLabel.CENTER);
        WebButton close = new WebButton(Resources.getIcon(ResourceKeys.CLOSE), new PopOverCloseListener(this, popOver)).setUndecorated(true);

        popOver.add(new GroupPanel(GroupingType.fillMiddle, 4, new Component[] {spacer, spacer, close}).setMargin(0, 0, 10, 0));
        popOver.add(new GroupPanel(GroupingType.fillLast, 4, new Component[] {icon, new WebLabel("Click an icon for more details.")}).setMargin(0, 0, 10, 0));

        return popOver;
    }
}
