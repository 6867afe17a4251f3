// Stand-in for the host program's validated text field: a JTextField that keeps a warning flag and shows it as an orange border.
package com.shared.app.gui.widgets;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class ValidatedTextField extends JTextField {
    private final Border normalBorder = getBorder();

    public void setWarning(boolean warning) {
        setBorder(warning ? BorderFactory.createLineBorder(Color.ORANGE, 2) : normalBorder);
    }

    public void reset() {
        setWarning(false);
    }
}
