/*
 * Binds one Checkable column, so reads and writes go straight to that column of the given table
 * and the extra argument is ignored. wrap builds a CombinedTable over a RowPublisher made from the
 * table, column and source cell.
 */
package unnamed;

import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Reads and writes the values of one column of a table.
 */

public class OperandWrapper {
    public portal.publishers.Checkable context;
    
    public OperandWrapper(portal.publishers.Checkable context) {
        this.context = context;
    }
    
    public boolean isEnabled() {
        return true;
    }
    
    public Object read(portal.publishers.Table table, int row, Object extra) {
        return table.getValue(row, context);
    }
    
    public void write(Table table, int row, Object value, Object extra) {
        table.setValue(row, context, value);
    }
    
    /**
     * Leaves context null, so read and write then pass a null column to the table.
     */
    public OperandWrapper() {
    }
    
    public static Table wrap(Table table, portal.publishers.Checkable context, ValueCell source) {
        return (new portal.publishers.CombinedTable(
            new RowPublisher(
                table,
                context,
                source)));
    }
}
