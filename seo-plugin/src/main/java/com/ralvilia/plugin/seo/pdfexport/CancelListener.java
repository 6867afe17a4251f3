/*
 * Forwards Cancel button clicks to ExportPdfDialog.onCancel, which disposes the dialog without
 * starting an export.
 */
package com.ralvilia.plugin.seo.pdfexport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener
  implements ActionListener
{
  final ExportPdfDialog dialog;
  
  CancelListener(ExportPdfDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent evt)
  {
    this.dialog.onCancel(evt);
  }
}
