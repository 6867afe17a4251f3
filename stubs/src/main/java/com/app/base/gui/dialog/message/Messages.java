// Stand-in for the host program's message texts: the notices the plug-in shows.
package com.app.base.gui.dialog.message;

public final class Messages {
    public static final String LIMITED_VERSION =
            "Limited version: some SEO checker features stay disabled until a licence is installed.";

    private Messages() {
    }
}
