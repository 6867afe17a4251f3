/*
 * Shows a pop-over beside the details button that describes the state of a page speed test
 * process. The constructor builds the pop-over, the message label and the link label once. Each
 * click reads the process state, rewrites the labels for a running, finished or failed run, and
 * opens the pop-over at the clicked button.
 */
package com.ralvilia.plugin.seo.ui.process.gst;

import com.alee.extended.label.WebLinkLabel;
import com.alee.extended.layout.VerticalFlowLayout;
import com.alee.extended.window.WebPopOver;
import com.alee.laf.label.WebLabel;
import com.common.toolkit.images.ImageKeys;
import com.common.toolkit.images.ImageLoader;
import com.ralvilia.core.thread.XWorkerTaskState;
import com.ralvilia.plugin.seo.pagespeed.PageSpeedProcess;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class SpeedTestDetailsListener implements ActionListener {

    private static final int POPUP_WIDTH = 300;
    private PageSpeedProcess speedTestProcess;
    private WebPopOver popOver;
    private WebLabel messageLabel;
    private WebLinkLabel linkLabel;

    final SpeedTestPanel panel;

    public SpeedTestDetailsListener(SpeedTestPanel panel, PageSpeedProcess speedTestProcess) {
        this.panel = panel;
        this.speedTestProcess = speedTestProcess;
        // panel.resultPanel must already be set. SpeedTestPanel assigns it before init creates
        // this listener.
        popOver = new WebPopOver(panel.resultPanel);
        popOver.setIconImage(ImageLoader.getImage(ImageKeys.POPOVER_ICON));
        // The pop-over closes when it loses focus, so each click opens it again.
        popOver.setCloseOnFocusLoss(true);
        popOver.setMargin(10);
        popOver.setLayout(new VerticalFlowLayout());
        messageLabel = new WebLabel("<html>This process will call the Google Speed Test for the Job Package first URL.</html>");
        // Minimum and preferred width are both 300, so the HTML text wraps at that width.
        messageLabel.setMinimumWidth(POPUP_WIDTH);
        messageLabel.setPreferredWidth(POPUP_WIDTH);
        popOver.add(messageLabel);

        WebLabel spacer = new WebLabel(" ");
        popOver.add(spacer);

        linkLabel = new WebLinkLabel("");
        linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        linkLabel.setIcon(null);
        popOver.add(linkLabel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // States other than the three handled here keep whatever text and link visibility the
        // previous click left.
        XWorkerTaskState state = speedTestProcess.getState();
        if (XWorkerTaskState.RUNNING.equals(state)) {
            messageLabel.setText("<html>The Google Speed Test is running for the<br/> " + speedTestProcess.getUrl() + " URL.<br/></html>");
            linkLabel.setVisible(false);
        } else if (XWorkerTaskState.FINISHED.equals(state)) {
            messageLabel.setText("<html>This Google Speed Test ended successfully for the <br/>" + speedTestProcess.getUrl() + " URL.<br/></html>");
            // Only a finished run shows the link, which points at the report's page URL.
            linkLabel.setLink(speedTestProcess.getReport().getPageUrl());
            linkLabel.setText("Click here to re-run test online...");
            linkLabel.setIcon(null);
            linkLabel.setVisible(true);
        } else if (XWorkerTaskState.FINISHED_ERROR.equals(state)) {
            messageLabel.setText("<html>This Google Speed Test ended with error for the<br/>\"" + speedTestProcess.getUrl() + "\"<br/>"
                    + " URL: <br/><div style=\"margin-left:30px; width:200px; text-align:justify;\">"+speedTestProcess.getReport().getErrorMessage()+"</div><br/></html>");
            // The error text can be much longer, so the label and pop-over are repainted and
            // revalidated before showing.
            messageLabel.repaint();
            messageLabel.revalidate();
            popOver.repaint();
            popOver.revalidate();
            linkLabel.setText("Click here to re-run online...");
            linkLabel.setIcon(null);
            linkLabel.setVisible(false);
        }
        // The event source must be a JButton, or the cast fails.
        popOver.show((JButton) e.getSource());

    }
}
