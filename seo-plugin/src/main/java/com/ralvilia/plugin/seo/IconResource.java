/*
 * Classpath paths of the PNG icons; SeoUiResources.loadIcons turns each constant into one
 * ImageIcon.
 */
package com.ralvilia.plugin.seo;

public enum IconResource {

   SHOW_ALL("/com/ralvilia/plugin/seo/ui/overall/pin.png"),
   SHOW_ONLY_ERRORS("/com/ralvilia/plugin/seo/ui/overall/pin_warn.png"),
   OVERALL_PANEL_ICON("/com/ralvilia/plugin/seo/ui/overall/seo_overall_icon.png"),
   FILTER_TABLE_ICON("/com/ralvilia/plugin/seo/ui/overall/table_select_row.png"),
   EXPORT_PDF("/com/ralvilia/plugin/seo/ui/overall/pdf.png");

   /**
    * Resolved through Class.getResource, so it has to be an absolute path on the classpath.
    */
   private final String path;

   private IconResource(String path) {
      this.path = path;
   }

   public String getPath() {
      return path;
   }

}
