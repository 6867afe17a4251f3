/*
 * Base Swing panel for one checker result. It holds a messages table plus a status label that
 * subclasses can update. setResult stores the result, titles the label with the result type, fills
 * the table from the result's "Value" property and then calls the subclass's refresh, in that
 * order.
 */
package com.ralvilia.plugin.seo.report.view;

import com.app.client.gui.swing.StatusLabel;
import com.ralvilia.plugin.seo.report.view.table.ScrollableResultPanel;
import com.ralvilia.plugin.seo.stats.CheckerResult;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;

import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class ResultPanel extends JPanel {

    public static final int LABEL_WIDTH = 40;
    protected StatusLabel titleLabel;
    protected CheckerResult result;
    private ScrollableResultPanel messagesPanel;

    public ResultPanel() {
        initLayout();
    }

    private void initLayout() {
        messagesPanel = new ScrollableResultPanel();
        // One row with a column per added component, so subclass content sits side by side with
        // the messages table.
        setLayout(new GridLayout(1, 0));
        add(messagesPanel);
        // The label is not added to this panel; callers get it through getLabel and place it
        // themselves.
        titleLabel = new StatusLabel();
    }

    /**
     * Both getters read the result field, so setResult must have run first.
     */
    public String getResultType() {
        return result.getType();
    }

    public JLabel getLabel() {
        return titleLabel;
    }

    public String getDescription() {
        return result.getDescription();
    }

    public void setResult(CheckerResult result) {
        // The result is stored first because getResultType and the subclass refresh both read the
        // field.
        this.result = result;
        titleLabel.setText(getResultType());
        showMessages(result);
        refresh();
    }

    protected void showMessages(CheckerResult result) {
        // A result without a "Value" entry shows an empty table instead of stale messages.
        if (result.getInfo().get("Value") == null) {
            messagesPanel.setItems(new ArrayList(0));
        } else {
            messagesPanel.setItems(((CheckerResultProperty) result.getInfo().get("Value")).getMessages());
        }
    }

    protected abstract void refresh();
}
