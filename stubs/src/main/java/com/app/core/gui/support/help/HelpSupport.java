// Stand-in for the host program's help support: a click on a help button prints the help topic.
package com.app.core.gui.support.help;

import javax.swing.AbstractButton;

public final class HelpSupport {
    private HelpSupport() {
    }

    public static void register(AbstractButton button, String topic) {
        button.addActionListener(e -> System.out.println("[help] topic: " + topic));
    }
}
