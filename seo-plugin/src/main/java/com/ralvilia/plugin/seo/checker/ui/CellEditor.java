/*
 * Turns a CellData cell into a live button panel so that clicks on the icon reach the button's
 * listeners inside the table. The constructor attaches one EditorMouseListener to the button and
 * the panel. A press or an action queues fireEditingStopped, which tells the registered
 * CellEditorListeners that editing has ended. Listeners are kept in the panel's inherited
 * listenerList, tagged with the CellEditorListener class.
 */
package com.ralvilia.plugin.seo.checker.ui;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

class CellEditor extends BaseCellPanel implements TableCellEditor {
    final SeoCheckPanel owner;
	final JTable table;
	protected transient ChangeEvent changeEvent;

    /**
     * The first argument is the one kept as owner. Both are the same panel in createTable.
     */
    public CellEditor(SeoCheckPanel panel, SeoCheckPanel linkPanel, JTable table)
    {
        super(panel, linkPanel);
        this.owner = panel;
        this.table = table;

        // The same listener instance handles presses on the button, presses on the panel and
        // button actions, and each path ends in a deferred editing-stopped event.
        EditorMouseListener el = new EditorMouseListener(this);
        this.button.addMouseListener(el);
        this.button.addActionListener(el);
        this.addMouseListener(el);
    }

    @Override
    public Component getTableCellEditorComponent(JTable jTable,
            Object currentValue, boolean isSelected, int rowIdent, int columnIdent)
    {
        // The editor is only on screen during an active edit, so it always takes the selection
        // background, whatever isSelected says.
        this.setBackground(jTable.getSelectionBackground());
        if(currentValue == null)
        {
            this.button.setVisible(false);
        }

        if(currentValue instanceof CellData)
        {
            CellData data = (CellData) currentValue;
            this.button.setVisible(true);

            // Only the first LinkActionListener on the button gets this cell's name, so the next
            // click asks for the details of this cell's check.
            for(ActionListener listener : this.button.getActionListeners())
            {
                if(listener instanceof LinkActionListener)
                {
                    ((LinkActionListener) listener).setLinkName(data.name);
                    break;
                }
            }
            this.button.setIcon(data.icon);
            return this;
        }else{
            return this;
        }
    }

    @Override
    public Object getCellEditorValue()
    {
        // Editing yields no value of its own, so the table gets an empty string as the result.
        return "";
    }

    @Override
    public boolean isCellEditable(EventObject eventObject)
    {
        // Every event starts editing, so a single click is enough to put the live button under the
        // mouse.
        return true;
    }

    @Override
    public boolean shouldSelectCell(EventObject eventObject)
    {
        return true;
    }

    @Override
    public boolean stopCellEditing()
    {
        // The listeners are notified first, and returning true means the edit can always end.
        fireEditingStopped();
        return true;
    }

    @Override
    public void cancelCellEditing()
    {
        fireEditingCanceled();
    }

    @Override
    public void addCellEditorListener(CellEditorListener cellEditorListener)
    {
        this.listenerList.add(CellEditorListener.class, cellEditorListener);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener cellEditorListener)
    {
        this.listenerList.remove(CellEditorListener.class, cellEditorListener);
    }

    public CellEditorListener[] getCellEditorListeners()
    {
        return this.listenerList.getListeners(CellEditorListener.class);
    }

    protected void fireEditingStopped()
    {
        Object[] listeners = this.listenerList.getListenerList();
        // Swing's listener array holds class and listener pairs, so the loop steps back by two
        // from the last pair and notifies listeners in reverse registration order. With two
        // listeners the array length is 4, and i takes the values 2 then 0.
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(listeners[i] == CellEditorListener.class)
            {
                // One ChangeEvent is created lazily and reused for every later notification, since
                // its only content is this editor as the source.
                if(this.changeEvent == null)
                {
                    this.changeEvent = new ChangeEvent(this);
                }

                ((CellEditorListener) listeners[(i + 1)]).editingStopped(this.changeEvent);
            }
        }

    }

    protected void fireEditingCanceled()
    {
        Object[] listeners = this.listenerList.getListenerList();
        // Walks the pairs the same way as fireEditingStopped but calls editingCanceled instead.
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(listeners[i] == CellEditorListener.class)
            {
                if(this.changeEvent == null)
                {
                    this.changeEvent = new ChangeEvent(this);
                }
                ((CellEditorListener) listeners[(i + 1)]).editingCanceled(this.changeEvent);
            }
        }

    }
}
