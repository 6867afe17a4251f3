package com.ralvilia.plugin.seo.ui.process.gst;

import com.host.app.gui.common.message.MessageDialog;
import com.host.app.gui.common.message.MessageKeys;
import com.ralvilia.core.ui.process.ThirdProcessPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RerunListener implements ActionListener {

    final ThirdProcessPanel panel;
    final ScoreResultPanel owner;

    RerunListener(ScoreResultPanel owner, ThirdProcessPanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // process() runs straight from the event handler, and any exception it throws is shown
        // as an error.
        try {
            panel.getProcess().process();
        } catch (Exception ex) {
            MessageDialog.showError(MessageKeys.ERROR_TITLE, "Cannot run the page speed test!", ex.getMessage());
        }
    }
};
