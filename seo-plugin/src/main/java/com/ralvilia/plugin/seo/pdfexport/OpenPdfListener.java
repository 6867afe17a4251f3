/*
 * Forwards state changes of the open-PDF checkbox to ExportPdfDialog.onOpenPdfToggled, which saves
 * the choice to Settings.
 */
package com.ralvilia.plugin.seo.pdfexport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OpenPdfListener
  implements ItemListener
{
  final ExportPdfDialog dialog;
  
  OpenPdfListener(ExportPdfDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void itemStateChanged(ItemEvent evt)
  {
    this.dialog.onOpenPdfToggled(evt);
  }
}
