/*
 * Pairs an exported table with the title row written above it in the CSV.
 */
package wmt.common.gui.utilities;

import javax.swing.JTable;

final class TableEntry {
    JTable table;
    String title;

    public TableEntry(JTable table, String title) {
        this.table = table;
        this.title = title;
    }
}
