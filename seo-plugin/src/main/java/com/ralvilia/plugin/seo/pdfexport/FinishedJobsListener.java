/*
 * Forwards state changes of the finished-jobs checkbox to ExportPdfDialog.onFinishedJobsToggled,
 * which saves the choice to Settings.
 */
package com.ralvilia.plugin.seo.pdfexport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FinishedJobsListener
  implements ItemListener
{
  final ExportPdfDialog dialog;
  
  FinishedJobsListener(ExportPdfDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void itemStateChanged(ItemEvent e)
  {
    this.dialog.onFinishedJobsToggled(e);
  }
}
