/*
 * A one-row view of an OverlayTable that sends a chosen set of columns through the table's overlay
 * resolution and leaves every other column to the plain indexed-row behaviour. Reads go through
 * getValue2 and writes through set, and each first checks whether the column is in the set.
 */
package portal.publishers;

import java.util.Set;

final class BoundIndexedRowView
    extends IndexedRowView{
    
    private final OverlayTable table;
    
    private final int row;
    
    /**
     * Columns whose cells OverlayTable resolves and applies instead of reading or writing them
     * directly; the set is passed on to both static helpers.
     */
    private final Set columns;

    public BoundIndexedRowView(
        final OverlayTable table,
        final int row,
        final Set columns){
        // The superclass is built with range checking on, so an out-of-range row is reported in
        // its status.
        super(table, row);
        this.table = table;
        this.row = row;
        this.columns = columns;
    }
    
    public final Object getValue2(
        final Checkable column){
        if(this.columns.contains(column)){
            return OverlayTable.resolveCellOf(
                this.table, 
                this.row, 
                column, 
                this.columns);
        }else{
            return super.getValue2(column);
        }
    }
    
    public final boolean set(
        final Checkable column,
        final Object value){
        if(this.columns.contains(column)){
            return OverlayTable.applyCellOf(
                this.table, 
                this.row, 
                column, 
                value, 
                this.columns);
        }else{
            return super.set(
                column, 
                value);
        }
    }
    
    /**
     * Returns every column of the table, not just the bound set.
     */
    public final Checkable[] getColumns(){
        return this.table.getColumns();
    }
}
