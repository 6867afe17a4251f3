/*
 * Result table with a column of per-row action buttons laid over its right edge. Right-clicking a
 * row, or clicking a row's "..." button, selects that row and opens a detail popup for its item.
 * URL items also get a button that opens the link. setItems refills the table and the buttons
 * together so the two stay aligned.
 */
package com.ralvilia.plugin.seo.report.view.table;

import com.app.client.gui.swing.button.ButtonFactory;
import com.app.client.gui.swing.popup.ObjectPopupMenu;
import com.app.client.gui.swing.popup.action.ObjectAction;
import com.app.client.gui.swing.popup.action.OpenUrlAction;
import com.app.client.resources.Resources;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ResultTableWithActions extends JPanel {

    private ActionButtonPanel buttonPanel;
    ResultTable table; 
    final ObjectPopupMenu detailPopup;
    /**
     * Built with rightClickOnly false, so any click on a "..." button opens the popup; one
     * instance is shared by every "..." button.
     */
    private MouseAdapter rowListener = new RowPopupListener(this,false);

    public ResultTableWithActions() {
        initLayout();
        // The popup is created after layout, but listeners read it only when a click happens.
        detailPopup = new ObjectPopupMenu();
        // The table's own listener keeps the default right-click-only behaviour.
        table.addMouseListener( new RowPopupListener(this));
    }

    private void initLayout() {
        table = new ResultTable();
        buttonPanel = new ActionButtonPanel();

        setLayout(new GridBagLayout());
        
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0d;
        c.weighty = 1.0d;
        // The table fills column 0 and takes all the spare space.
        add( table, c );
        
        // repaint the overlaid buttons when the selection changes
        table.getSelectionModel().addListSelectionListener( new SelectionRepaintListener(this));
        
        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        c.fill = GridBagConstraints.VERTICAL;
        // The negative left inset of 63 pulls the 60-pixel buttons back over the table's right
        // end, and the -2 top inset nudges them up to meet the rows.
        c.insets = new Insets(-2,-63,0,0);
        add( buttonPanel, c );
    }

    public void setItems(Collection items) {
        table.setItems(items);
        buttonPanel.populate(this, items);
        // Z-order 0 paints the button column on top of the table it overlaps.
        setComponentZOrder(buttonPanel,0);
    }

    /**
     * Every item gets a "..." button; a URL item also gets an open-link button whose action is
     * bound to that URL.
     */
    public List buildButtons(Object item) {
        List buttons = new ArrayList(2);
        JButton b = ButtonFactory.createButton("...");
        b.addMouseListener(rowListener);
        buttons.add(b);
        if ( item instanceof URL ) {
            final ObjectAction actionObject = new OpenUrlAction();
            actionObject.setObject(item);
            buttons.add( ButtonFactory.createActionButton(Resources.OPEN_LINK, actionObject));
        }
        return buttons;
    }
    
}
