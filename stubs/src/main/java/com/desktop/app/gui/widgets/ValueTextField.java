// Stand-in for the host program's value text field: a plain JTextField.
package com.desktop.app.gui.widgets;

import javax.swing.JTextField;

public class ValueTextField extends JTextField {
}
