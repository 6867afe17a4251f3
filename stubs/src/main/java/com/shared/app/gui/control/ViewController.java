// Stand-in for the host program's view controller: repaints the main window.
package com.shared.app.gui.control;

import com.host.app.gui.main.MainWindow;

import javax.swing.SwingUtilities;

public final class ViewController {

    private static final ViewController INSTANCE = new ViewController();

    public static ViewController getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        SwingUtilities.invokeLater(() -> MainWindow.getInstance().repaint());
    }
}
