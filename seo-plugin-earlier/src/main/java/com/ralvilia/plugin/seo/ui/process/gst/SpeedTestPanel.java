/*
 * Shows a page speed test process with a ScoreResultPanel as its result area and a black bottom
 * border. init() connects the details button to a pop-over.
 */
package com.ralvilia.plugin.seo.ui.process.gst;

import com.ralvilia.core.process.ThirdPartyProcess;
import com.ralvilia.core.ui.process.ThirdProcessPanel;

import java.awt.Color;

import javax.swing.BorderFactory;

import com.ralvilia.plugin.pagespeed.PageSpeedTest;

public class SpeedTestPanel extends ThirdProcessPanel {

    public SpeedTestPanel(ThirdPartyProcess process) {
        super(process);
        resultPanel = new ScoreResultPanel(this);

        // resultPanel is set first because the pop-over listener created in init() anchors to it.
        init();
        this.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.BLACK));
    }

    @Override
    protected final void init() {
        super.init();
        // The process must be a PageSpeedTest, or this cast throws ClassCastException.
        detailsButton.addActionListener(new DetailsPopOverListener(this, (PageSpeedTest) process));

    }

    @Override
    public void fireStatusChanged(Object entity) {
        super.fireStatusChanged(entity);
    }

}
