// Stand-in for the host program's error text field: a JTextField that keeps an error flag and shows it as a red border.
package com.common.toolkit.gui.components;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class ErrorTextField extends JTextField {
    private final Border normalBorder = getBorder();
    private boolean error;

    public void setError(boolean error) {
        this.error = error;
        setBorder(error ? BorderFactory.createLineBorder(Color.RED, 2) : normalBorder);
    }

    public boolean isError() {
        return error;
    }
}
