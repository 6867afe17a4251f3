/*
 * Process panel for a page speed test. It installs a SpeedTestResultPanel as its result panel and
 * hooks a details pop-over onto the inherited details button.
 */
package com.ralvilia.plugin.seo.ui.process.gst;

import com.common.toolkit.gui.components.helpers.ButtonFactory;
import com.common.toolkit.gui.components.helpers.TooltipHelper;
import com.ralvilia.core.process.ThirdPartyProcess;
import com.ralvilia.core.ui.process.ThirdProcessPanel;
import com.ralvilia.plugin.seo.pagespeed.PageSpeedProcess;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class SpeedTestPanel extends ThirdProcessPanel {
    
    public SpeedTestPanel(ThirdPartyProcess process) {
        super(process);
        // Must come before init, because init builds the details listener, which attaches its
        // pop-over to resultPanel.
        resultPanel = new SpeedTestResultPanel(this);
        init();
        this.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.BLACK));
    }

    @Override
    protected final void init() {
        super.init();       
        // The process must be a PageSpeedProcess, or this cast fails.
        detailsButton.addActionListener(
                new SpeedTestDetailsListener(this, (PageSpeedProcess)process));
    }

    @Override
    public void fireStatusChanged(Object data) {
        super.fireStatusChanged(data);
    }

    /**
     * Each call builds a new icon button with an info icon and a tooltip. Nothing here stores it.
     */
    public JButton getDetailsButton() {
        JButton button = ButtonFactory.createIconButton(new ImageIcon(SpeedTestResultPanel.class.getResource(
                "/com/ralvilia/plugin/seo/ui/process/gst/info.png")));
        TooltipHelper.setTooltip(button, "Show more details...");
        return button;        
    }
}
