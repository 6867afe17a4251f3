// Stand-in for the host program's status label: a plain JLabel that shows a warning icon when flagged.
package com.app.client.gui.swing;

import java.awt.Color;

import javax.swing.JLabel;

import com.common.toolkit.images.PaintedIcons;

public class StatusLabel extends JLabel {
    public void setWarning(boolean warning) {
        setIcon(warning ? PaintedIcons.icon(new Color(240, 160, 30)) : null);
    }
}
