/*
 * Paints CellData cells as the shared button panel, using the table's selection colours. A
 * CellData value makes the button visible and shows its text if set, or otherwise its icon. A null
 * value hides the button. The same panel instance is returned for every cell.
 */
package com.ralvilia.plugin.seo.checker.ui;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CellRenderer extends BaseCellPanel implements TableCellRenderer {

    final SeoCheckPanel owner;

    public CellRenderer(SeoCheckPanel panel, SeoCheckPanel linkPanel)
    {
        super(panel, linkPanel);
        this.owner = panel;
    }

    @Override
    public Component getTableCellRendererComponent(JTable jTable,
            Object currentValue, boolean isSelected, boolean hasFocus, int rowIdent, int columnIdent)
    {
        if(isSelected)
        {
            this.setBackground(jTable.getSelectionBackground());
        }else{
            this.setBackground(jTable.getBackground());
        }

        if(currentValue == null)
        {
            this.button.setVisible(false);
        }

        if(currentValue instanceof CellData)
        {
            CellData data = (CellData) currentValue;
            this.button.setVisible(true);

            // Setting the link name here points the button's listener at the check of the cell
            // being painted.
            for(ActionListener listener : this.button.getActionListeners())
            {
                if(listener instanceof LinkActionListener)
                {
                    ((LinkActionListener) listener).setLinkName(data.name);
                    break;
                }
            }

            // Text takes precedence over the icon, and the icon is cleared so that only the text
            // shows.
            if(data.text != null)
            {
                this.button.setIcon(null);
                this.button.setText(data.text);
            }else{
                this.button.setIcon(data.icon);
            }
        }

        return this;
    }


}
