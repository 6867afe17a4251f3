// Stand-in for the host program's hint types: the kinds of hint the plug-in shows.
package com.crawler.app.gui.common.widgets;

public enum HintType {
    INFO
}
