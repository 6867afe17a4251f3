/*
 * Forwards Export button clicks to ExportPdfDialog.onExport, which checks the path and hands the
 * job to the listener.
 */
package com.ralvilia.plugin.seo.pdfexport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportListener
  implements ActionListener
{
  final ExportPdfDialog dialog;
  
  ExportListener(ExportPdfDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent evt)
  {
    this.dialog.onExport(evt);
  }
}
