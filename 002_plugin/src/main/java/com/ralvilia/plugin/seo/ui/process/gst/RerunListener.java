package com.ralvilia.plugin.seo.ui.process.gst;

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
        // process() runs straight from the event handler, and any exception it throws is swallowed
        // without feedback.
        try {
            panel.getProcess().process();
        } catch (Exception ex) {
            // failures while re-running are ignored
        }
    }
};
