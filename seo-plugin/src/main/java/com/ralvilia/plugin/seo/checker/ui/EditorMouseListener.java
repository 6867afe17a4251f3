/*
 * Turns presses and actions on the editor into a deferred editing-stopped event for CellEditor.
 * Going through EventQueue.invokeLater lets the button's own action handling, including the
 * LinkActionListener, finish before editing ends.
 */
package com.ralvilia.plugin.seo.checker.ui;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.table.TableCellEditor;

class EditorMouseListener extends MouseAdapter implements ActionListener {

    final CellEditor editor;

    EditorMouseListener(CellEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public void mousePressed(MouseEvent event)
    {
        Object source = event.getSource();
        // A press on the editor panel itself also ends editing through the deferred path.
        // actionPerformed ignores its argument, so passing null is fine.
        if(source instanceof TableCellEditor)
        {
            this.actionPerformed(null);
        }else if((source instanceof JButton) && ((JButton) event.getComponent()).getModel().isPressed())
        {
            // A Ctrl-press on the button in a row that is already selected switches the editor to
            // the plain table background.
            if((this.editor.table.isRowSelected(this.editor.table.getEditingRow())) && (event.isControlDown()))
            {
                this.editor.setBackground(this.editor.table.getBackground());
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        EventQueue.invokeLater(new EditorInvokeTask(this));
    }

}
