// Stand-in for the host program's result area of a third-party process row.
package com.ralvilia.core.ui.process;

import javax.swing.JPanel;

public abstract class ResultPanel extends JPanel {

    protected final ThirdProcessPanel processPanel;

    public ResultPanel(ThirdProcessPanel processPanel) {
        this.processPanel = processPanel;
    }

    public abstract void update(Object data);
}
