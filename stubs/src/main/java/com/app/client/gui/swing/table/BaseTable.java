// Stand-in for the host program's base table: a plain JTable.
package com.app.client.gui.swing.table;

import javax.swing.JTable;

public class BaseTable extends JTable {
}
