/*
 * Forwards clicks on the dialog's "..." button to ExportPdfDialog.onBrowse, which opens the
 * save-file chooser.
 */
package com.ralvilia.plugin.seo.pdfexport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseListener
  implements ActionListener
{
  final ExportPdfDialog dialog;
  
  BrowseListener(ExportPdfDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    this.dialog.onBrowse(e);
  }
}
