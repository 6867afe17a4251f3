// Stand-in for the host program's open-URL action: opens its URL object in the desktop browser, or prints it.
package com.app.client.gui.swing.popup.action;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.net.URI;

public class OpenUrlAction extends ObjectAction {
    public OpenUrlAction() {
        super();
        putValue(SHORT_DESCRIPTION, "Open link");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object url = getObject();
        if (url == null) {
            return;
        }
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url.toString()));
                return;
            }
        } catch (Exception ex) {
            System.err.println("Cannot open " + url + ": " + ex);
        }
        System.out.println("[open url] " + url);
    }
}
