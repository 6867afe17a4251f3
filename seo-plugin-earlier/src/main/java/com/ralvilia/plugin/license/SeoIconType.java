/*
 * Names the plugin's toolbar and panel icons, each tied to a classpath resource path that
 * SeoResources loads into an icon cache keyed by these constants.
 */
package com.ralvilia.plugin.license;

public enum SeoIconType
{
	SHOW_ALL("/com/ralvilia/plugin/seo/ui/overall/pin.png"),
	SHOW_ONLY_ERRORS("/com/ralvilia/plugin/seo/ui/overall/pin_warn.png"),
	
	OVERALL_PANEL_ICON("/com/ralvilia/plugin/seo/ui/overall/seo_overall_icon.png"),
	
	FILTER_TABLE_ICON("/com/ralvilia/plugin/seo/ui/overall/table_select_row.png"),
	
	EXPORT_PDF("/com/ralvilia/plugin/seo/ui/overall/pdf.png");
	
	private final String path;

	private SeoIconType(String p)
	{
		this.path = p;
	}

	public String getPath()
	{
		return path;
	}
}
