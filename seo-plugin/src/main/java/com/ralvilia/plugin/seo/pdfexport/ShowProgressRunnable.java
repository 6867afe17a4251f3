/*
 * Switches the dialog's CardLayout to "card3", the progress panel added in initDialog, and
 * repaints. ExportPdfDialog.onExport queues it on the event thread.
 */
package com.ralvilia.plugin.seo.pdfexport;

import java.awt.CardLayout;

class ShowProgressRunnable
  implements Runnable
{
  final ExportPdfDialog dialog;
  
  ShowProgressRunnable(ExportPdfDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void run()
  {
    ((CardLayout)this.dialog.getContentPane().getLayout()).show(this.dialog.getContentPane(), "card3");
    
    this.dialog.getContentPane().repaint();
  }
}
