/*
 * Turns a button click into a fresh run of a panel's process and reports a failed start to the
 * user in an error dialog.
 */
package com.ralvilia.plugin.seo.ui.process.gst;

import com.host.app.gui.common.message.MessageDialog;
import com.host.app.gui.common.message.MessageKeys;
import com.ralvilia.core.ui.process.ThirdProcessPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each click calls process() again on the process held by the panel passed in.
 */
class RerunButtonListener implements ActionListener {
    final ThirdProcessPanel panel;
    final SpeedTestResultPanel owner;
    RerunButtonListener(SpeedTestResultPanel owner, ThirdProcessPanel panel) {
            this.owner = owner;
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                panel.getProcess().process();
            } catch (Exception ex) {
                // Any exception from process is caught here, so a failed run only shows an error
                // dialog with the exception's message and does not propagate out of
                // actionPerformed.
                MessageDialog.showError(MessageKeys.ERROR_TITLE, "Cannot run the page speed test!", ex.getMessage());
            }
        }
    }
