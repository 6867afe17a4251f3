// Stand-in for the host program's desktop error text field: a value field that keeps an error flag and shows it as a red border.
package com.desktop.app.gui.widgets;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class ErrorTextField extends ValueTextField {
    private final Border normalBorder = getBorder();
    private boolean error;

    /** Read-only display style. */
    public void initStyle() {
        setEditable(false);
    }

    public void setPreferredWidth(int width) {
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }

    public void setError(boolean error) {
        this.error = error;
        setBorder(error ? BorderFactory.createLineBorder(Color.RED, 2) : normalBorder);
    }

    public boolean isError() {
        return error;
    }
}
