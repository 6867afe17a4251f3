/*
 * Lists the export formats; PDF is the only constant.
 */
package com.ralvilia.plugin.seo.export;

public enum ExportFormat {
	
	PDF;

}
