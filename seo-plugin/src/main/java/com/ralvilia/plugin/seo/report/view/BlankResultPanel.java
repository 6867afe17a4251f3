/*
 * Result panel that adds nothing to the inherited messages table; its refresh does nothing.
 */
package com.ralvilia.plugin.seo.report.view;

public class BlankResultPanel extends ResultPanel {

    @Override
    protected void refresh() {
    }
}
