/*
 * Lists the export formats; PDF is the only constant.
 */
package com.ralvilia.plugin.pdf;

public enum ExportFormat {

    PDF;
}
