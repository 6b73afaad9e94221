/*
 * Wraps a MutableTable and forwards each table operation to it unchanged, adding no state of its
 * own. The wrapped table is also handed to DelegatingSource and kept here for the table calls.
 */
package portal.publishers;

public final class ForwardingTable2
    extends DelegatingSource
    implements MutableTable{

    /**
     * The same object given to the superclass; every method below reads from it or writes to it.
     */
    private final MutableTable delegate;

    public ForwardingTable2(
        final MutableTable delegate){
        super(delegate);
        this.delegate = delegate;
    }

    /**
     * @inheritDoc
     */
    public final Checkable[] getColumns(){
        return delegate.getColumns();
    }

    /**
     * @inheritDoc
     */
    public final Object getValue(
        final int i,
        final Checkable column){
        return delegate.getValue(i, column);
    }

    /**
     * @inheritDoc
     */
    public final boolean setValue(
        final int i,
        final Checkable column,
        final Object value){
        // Writes reach the wrapped table, and its result is passed back as is.
        return delegate.setValue(i, column, value);
    }

    /**
     * @inheritDoc
     */
    public final int size2(){
        return delegate.size2();
    }
    
    /**
     * @inheritDoc
     */
    public final String getDescription(){
        return delegate.getDescription();
    }
    
    /**
     * @inheritDoc
     */
    public final Object[] getChildren(){
        return delegate.getChildren();
    }
    
    /**
     * @inheritDoc
     */
    public final Object getValue2(
        final Checkable column){
        // Row-level access, like indexed access, goes straight to the wrapped table.
        return delegate.getValue2(column);
    }

    /**
     * @inheritDoc
     */
    public final boolean set(
        final Checkable column,
        final Object value){
        return delegate.set(column, value);
    }
    
    public final ValueCell getExpression(){
        // The expression is the wrapped table's, not one built here.
        return delegate.getExpression();
    }
}
