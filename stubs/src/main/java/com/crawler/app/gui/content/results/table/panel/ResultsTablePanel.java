// Stand-in for the host program's results view: a header and the table from createTable().
package com.crawler.app.gui.content.results.table.panel;

import com.crawler.app.gui.content.results.ResultsController;
import com.crawler.app.gui.content.results.table.ResultColumn;
import com.crawler.app.gui.content.results.table.ResultsTable;
import com.crawler.app.gui.content.results.table.ViewHeader;
import com.crawler.app.preview.PreviewProxy;

import java.awt.BorderLayout;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ResultsTablePanel extends JPanel {

    public final ResultsTable table;
    public final ResultsController controller;
    protected final PreviewProxy previewProxy;

    public ResultsTablePanel(ViewHeader header, ResultsController controller, PreviewProxy previewProxy) {
        super(new BorderLayout());
        this.controller = controller;
        this.previewProxy = previewProxy;
        this.table = createTable();
        controller.setTable(table);
        add(new JLabel(header.getTitle()), BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public ResultsTable createTable() {
        return new ResultsTable(Arrays.asList(ResultColumn.STATE, ResultColumn.URL, ResultColumn.STATUS_CODE),
                Arrays.asList(2.0f, 55.0f, 6.0f));
    }
}
