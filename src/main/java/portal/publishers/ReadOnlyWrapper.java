/*
 * Wraps a Table and answers every table, status and subscription call by passing it straight to
 * that table. setValue passes writes on as well. Only setText does nothing, and update requires
 * the wrapped table to also be Updatable.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.PublisherDatabase;
import unnamed.Refreshable2;
import unnamed.Updatable;

final class ReadOnlyWrapper
    implements Updatable, 
            ExtendedRows, 
            DescribedNode{
    
    /**
     * Every call below is answered by this table.
     */
    private final Table table;
    
    private final PublisherDatabase source;
    
    ReadOnlyWrapper(
        Table table,
        PublisherDatabase source){
        super();
        this.table = table;
        this.source = source;
    }

    /**
     * @inheritDoc
     */
    public final Object getValue(
        int i,
        Checkable l){
        return this.table.getValue(i, l);
    }

    /**
     * @inheritDoc
     */
    public final Checkable[] getColumns(){
        return this.table.getColumns();
    }

    /**
     * @inheritDoc
     */
    public final boolean setValue(
        int i,
        Checkable l,
        Object o){
        // Writes go to the wrapped table unchanged, and its result is returned.
        return this.table.setValue(i, l, o);
    }
    
    /**
     * @inheritDoc
     */
    public final int size2(){
        return this.table.size2();
    }
    
    /**
     * @inheritDoc
     */
    public final MessageBundle getStatus(){
        return this.table.getStatus();
    }

    /**
     * @inheritDoc
     */
    public final boolean isSettled(){
        return this.table.isSettled();
    }
    
    /**
     * @inheritDoc
     */
    public final boolean isPending(){
        // Pending, settled, status and readiness all mirror the wrapped table.
        return this.table.isPending();
    }
    
    /**
     * @inheritDoc
     */
    public final void subscribe(
        final Refreshable2 listener){
        // Listeners are registered on the wrapped table, so they hear its changes directly.
        this.table.subscribe(listener);
    }

    /**
     * @inheritDoc
     */
    public final boolean isReady(){
        return this.table.isReady();
    }

    /**
     * @inheritDoc
     */
    public final void unsubscribe(
        final Refreshable2 listener){
        this.table.unsubscribe(listener);
    }

    /**
     * Ignored.
     */
    public final void setText(
        final String s){
    }
    
    /**
     * @inheritDoc
     */
    public final Object[] getChildren(){
        // The wrapped table is the only child reported.
        return new Object[]{this.table};
    }
    
    /**
     * @inheritDoc
     */
    public final String getDescription(){
        // There is no description of its own.
        return null;
    }
    
    /**
     * @inheritDoc
     */
    public final void update(){
        ((Updatable)this.table).update();
    }

    public final String toString(){
        // Prints as the wrapped table.
        return this.table.toString();
    }
}
