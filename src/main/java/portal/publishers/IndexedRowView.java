/*
 * Presents a single row of another Table as a one-row MutableTable. Cell reads and writes go to
 * the underlying table at the fixed index, while subscriptions, readiness and pending state are
 * those of the underlying table. Settledness and status also depend on the index: a row past the
 * end is not settled, and when range checking is on it adds an out-of-range message.
 */
package portal.publishers;

import unnamed.Refreshable2;

public class IndexedRowView
    implements MutableTable{
    
    private final int index;
    private final Table table;
    
    /**
     * A constant binding of the row index, exposed through getExpression.
     */
    private final ConstantBinding indexRow;

    /**
     * Controls only whether getStatus reports an out-of-range index; reads and writes are not
     * guarded by it.
     */
    private final boolean checkRange;

    public IndexedRowView(
        final Table table,
        final int index){
        // Range checking is on by default.
        this(table, index, true);
    }

    public IndexedRowView(
        final Table table,
        final int index,
        final boolean checkRange){
        super();
        this.checkRange = checkRange;
        assert table != null;

        this.table = table;
        this.index = index;
        this.indexRow = new ConstantBinding(index);
    }
        
    public static IndexedRowView ofColumnValue(
        final Table inner,
        final Checkable column,
        final Object objectId){
        // Picks the first row whose column equals objectId; when no row matches, the view is out
        // of range and unsettled.
        return new IndexedRowView(
            FilteredTable.filterEquals(
                inner,
                column,
                objectId),
            0);
    }
    
    /**
     * @inheritDoc
     */
    public Object getValue2(
        final Checkable column){
        return this.table.getValue(index, column);
    } 

    /**
     * @inheritDoc
     */
    public boolean set(
        final Checkable column,
        final Object value){
        return this.table.setValue(index, column, value); 
    }
    
    public final ValueCell getExpression(){
        return this.indexRow;
    }
    
    public final void subscribe(
        final Refreshable2 refresher){
        // Listeners hear every change to the whole table, not only changes to this row.
        this.table.subscribe(refresher);
    }
    
    public final void unsubscribe(
        final Refreshable2 refresher){
        this.table.unsubscribe(refresher);
    }    
    
    public final boolean isReady(){
        return this.table.isReady();
    }
    
    public final boolean isSettled(){
        // Index 2 on a settled three-row table is settled, while index 3 is not.
        return this.table.isSettled() && this.index < this.table.size2();
    }
    
    public final boolean isPending(){
        return this.table.isPending();
    }
    
    public final MessageBundle getStatus(){
        final MessageBundle status;
        
        status = this.table.getStatus();
        // Only a settled table is checked, so no range message appears while the table is still
        // loading.
        if(this.table.isSettled() && 
                this.index >= this.table.size2()){
            
            // For index 3 on a two-row table, the added message reads Index out of range 3>=2.
            if(this.checkRange)
                return status.merge(
                    new MessageBundle(
                        new MessageValue(
                            "Index out of range " + this.index +">=" + this.table.size2())));
        }
        
        return status;
    }
    
    public String getDescription(){
        return "PublishedIndexTableRow(" + this.index + ")";
    }
    
    public Object[] getChildren(){
        return new Subscribable[]{this.table};
    }
    
    public final Object getValue(
        final int i,
        final Checkable column){
        // The view has one row, so 0 is the only valid row argument; the argument itself is then
        // ignored.
        assert i == 0;
        
        return this.getValue2(column);
    }

    public final boolean setValue(
        final int i,
        final Checkable column,
        final Object value){
        assert i == 0;
        
        return this.set(column, value);
    }
    
    public Checkable[] getColumns(){
        return this.table.getColumns();
    }
    
    public final int size2(){
        // Always one, even when the index lies outside the underlying table.
        return 1;
    }

    public String toString(){
        return "Table: " + this.table + " Index:" + this.index;
    }
}
