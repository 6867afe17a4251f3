/*
 * Builds a details pop-over for a page speed test and updates it on every click of the button it
 * is attached to. The constructor builds the pop-over once, anchored to the panel's result panel,
 * holding a message label, a blank spacer and a link label. Each click reads the process state,
 * rewrites the message and link to match it, then shows the pop-over from the clicked button. For
 * a state other than running, finished or finished with error, the label and link keep whatever
 * the last click left in them.
 */
package com.ralvilia.plugin.seo.ui.process.gst;

import com.alee.extended.label.WebLinkLabel;
import com.alee.extended.layout.VerticalFlowLayout;
import com.alee.extended.window.WebPopOver;
import com.alee.laf.label.WebLabel;
import com.ralvilia.app.resources.ImageUtils;
import com.ralvilia.app.resources.IconResources;
import com.ralvilia.core.thread.XWorkerTaskState;
import com.ralvilia.plugin.pagespeed.PageSpeedTest;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class DetailsPopOverListener implements ActionListener {

    /**
     * Used as both the minimum and preferred width of the message label, so its HTML text is laid
     * out at 300 pixels.
     */
    private static final int LABEL_WIDTH = 300;
    private PageSpeedTest process;
    private WebPopOver popOver;
    private WebLabel label;
    private WebLinkLabel linkLabel;
    final SpeedTestPanel panel;

    public DetailsPopOverListener(SpeedTestPanel panel, PageSpeedTest process) {
        this.panel = panel;
        this.process = process;

        // panel.resultPanel must already be assigned when this runs; SpeedTestPanel sets it before
        // calling init(), which creates this listener.
        popOver = new WebPopOver(panel.resultPanel);

        popOver.setIconImage(ImageUtils.getImage(IconResources.SPEED_TEST_ICON));
        // The pop-over is dismissed as soon as focus moves elsewhere, so each click opens it
        // fresh.
        popOver.setCloseOnFocusLoss(true);

        popOver.setMargin(10);
        popOver.setLayout(new VerticalFlowLayout());
        label = new WebLabel("<html>This process will call the Google Speed Test for the Job Package first URL.</html>");
        label.setMinimumWidth(LABEL_WIDTH);
        label.setPreferredWidth(LABEL_WIDTH);
        popOver.add(label);
        WebLabel spacerLabel = new WebLabel(" ");
        popOver.add(spacerLabel);
        // The link starts with no text or target; only the finished branch gives it a real link.
        linkLabel = new WebLinkLabel("");
        linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        linkLabel.setIcon(null);

        popOver.add(linkLabel);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        // The state is read once so that every branch is judged against the same value.
        XWorkerTaskState state = process.getState();
        if (XWorkerTaskState.RUNNING.equals(state)) {
            label.setText("<html>The Google Speed Test is running for the<br/> " + process.getUrl() + " URL.<br/></html>");
            // While the test runs there is no report yet, so the link is hidden.
            linkLabel.setVisible(false);

        } else if (XWorkerTaskState.FINISHED.equals(state)) {
            label.setText("<html>This Google Speed Test ended successfully for the <br/>" + process.getUrl() + " URL.<br/></html>");

            // The link target comes from the finished report's online link.
            linkLabel.setLink(process.getReport().getOnlineLink());
            linkLabel.setText("Click here to re-run test online...");
            linkLabel.setIcon(null);
            linkLabel.setVisible(true);

        } else if (XWorkerTaskState.FINISHED_ERROR.equals(state)) {
            // The report's error text goes into an indented, justified block. The label and
            // pop-over are then repainted and revalidated so the longer HTML is laid out again.
            label.setText("<html>This Google Speed Test ended with error for the<br/>"
                    + "\"" + process.getUrl() + "\"<br/> URL: <br/>"
                    + "<div style=\"margin-left:30px; width:200px; text-align:justify;\">" + process.getReport().getError() + "</div>"
                    + "<br/></html>");

            label.repaint();
            label.revalidate();
            popOver.repaint();
            popOver.revalidate();
            linkLabel.setText("Click here to re-run online...");
            linkLabel.setIcon(null);

            linkLabel.setVisible(false);
        }
        // The event source must be a JButton, or this cast throws ClassCastException.
        popOver.show((JButton) ae.getSource());
    }

}
