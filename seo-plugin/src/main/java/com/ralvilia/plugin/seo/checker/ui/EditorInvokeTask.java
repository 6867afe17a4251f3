/*
 * Runnable queued on the event thread that tells the owning listener's editor to stop editing.
 */
package com.ralvilia.plugin.seo.checker.ui;

class EditorInvokeTask implements Runnable {
    final EditorMouseListener owner;

    EditorInvokeTask(EditorMouseListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        this.owner.editor.fireEditingStopped();
    }
}
