/*
 * Value one check column gives each cell: an icon, the check name used as the link, and optional
 * text.
 */
package com.ralvilia.plugin.seo.checker.ui;

import javax.swing.Icon;

public class CellData {
	protected Icon icon;
	protected String name;
	protected String text;
}
