/*
 * Opens the owning row's warning popover to the right of its help button on each click.
 */
package com.ralvilia.plugin.seo.ui;

import com.alee.extended.window.PopOverDirection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopOverListener implements ActionListener { 
	final CheckerResultRow owner;
	
	PopOverListener(CheckerResultRow row) {
		owner = row;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.popOver.show(owner.helpButton, PopOverDirection.right);
	}		
}
