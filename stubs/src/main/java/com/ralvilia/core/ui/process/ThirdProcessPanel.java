// Stand-in for the host program's row of one third-party process: its name, result panel and details button.
package com.ralvilia.core.ui.process;

import com.ralvilia.core.process.ThirdPartyProcess;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ThirdProcessPanel extends JPanel {

    protected final ThirdPartyProcess process;
    public ResultPanel resultPanel;
    protected JButton detailsButton;

    public ThirdProcessPanel(ThirdPartyProcess process) {
        this.process = process;
        process.addPanel(this);
    }

    protected void init() {
        setLayout(new BorderLayout(6, 0));
        add(new JLabel(process.getVendorName() + " " + process.getProductName()), BorderLayout.NORTH);
        add(resultPanel, BorderLayout.CENTER);
        detailsButton = getDetailsButton();
        add(detailsButton, BorderLayout.EAST);
    }

    public JButton getDetailsButton() {
        return new JButton("...");
    }

    public ThirdPartyProcess getProcess() {
        return process;
    }

    public void fireStatusChanged(Object data) {
        resultPanel.update(data);
    }
}
