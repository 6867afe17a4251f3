/*
 * Forwards each click on the filter button to applyFilter on the owning panel's SeoCheck model.
 */
package com.ralvilia.plugin.seo.overview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterButtonListener implements ActionListener  {

    final ResultFilterPanel panel;
    
    FilterButtonListener (ResultFilterPanel panel) {
        this.panel = panel;
    }
        
    @Override
    public void actionPerformed(ActionEvent e) {
        panel.model.applyFilter();
    }
}
