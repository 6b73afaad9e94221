/*
 * Presents the array held by a delegate publisher as a one-column table whose rows are the array's
 * indexes. Reads index straight into the delegate's current array. Writes copy the array, change
 * one slot and hand the copy back through the delegate's setValue, so the array a reader already
 * holds is not changed in place. Status, readiness and subscriptions are forwarded unchanged to
 * the delegate.
 */
package portal.publishers;

import java.util.Arrays;

import unnamed.Checks;
import unnamed.DescribedNode;
import unnamed.ObjectIdentifier2;
import unnamed.Refreshable2;

/**
 * Wraps an Object Array as a Table. NOTE: the Object[] will be cloned on set.
 * A. Ordered rows. B. No disposing.
 */
public final class ArrayPublisher implements Table, DescribedNode {

    private final Publisher delegate;
    /**
     * Shared key of the table's only data column; getValue accepts this key or INSTANCE_COLUMN.
     */
    public static Checkable arrayKey = new NamedColumn( "ArrayPublishedTableKey", true );

    public ArrayPublisher( Publisher delegate ) {
        this.delegate = delegate;
    }

    /**
     * For INSTANCE_COLUMN the row is identified by an ObjectIdentifier2 wrapping its index, so row
     * 3 yields an identifier for 3. Any other column must be arrayKey, and then the element at
     * that index is returned.
     */
    public final Object getValue( int key, Checkable columnKey ) {
        if( INSTANCE_COLUMN.equals( columnKey ) ) {
            return new ObjectIdentifier2( key );
        }
        assert( arrayKey.equals( columnKey ) );
        return ((Object[]) ( delegate.getValue() ))[ key ];
    }

    /**
     * Returns false without touching the delegate when the new value equals the current element,
     * with nulls compared safely. The column argument is not checked. Setting row 1 of [a, b] to c
     * publishes a fresh [a, c] and returns whatever the delegate's setValue reports.
     */
    public final boolean setValue( int row, Checkable column, Object value ) {
        Object[] o = (Object[]) delegate.getValue();
        if( !Checks.equalsNullSafe( value, o[ row ] ) ) {
            ( o = o.clone() )[ row ] = value;
            return delegate.setValue( o );
        }
        return false;
    }

    /**
     * A new one-element array is built on each call, so a caller may modify it.
     */
    public final Checkable[] getColumns(  ) {
        Checkable[] o = new Checkable[] {
                arrayKey
        };
        return o;
    }

    /**
     * The row count is the length of the current array, read from the delegate on every call.
     */
    public final int size2() {
        return ((Object[]) ( delegate.getValue() )).length;
    }

    public final boolean isSettled() {
        return delegate.isSettled();
    }

    public final boolean isPending() {
          return delegate.isPending();
    }

    public final MessageBundle getStatus() {
          return delegate.getStatus();
    }

    public final void subscribe( Refreshable2 refreshable ) {
          delegate.subscribe( refreshable );
    }

    public final boolean isReady() {
          return delegate.isReady();
    }

    public final void unsubscribe( Refreshable2 refreshable ) {
          delegate.unsubscribe( refreshable );
    }

    public final String getDescription() {
          return null;
    }

    public final Object[] getChildren() {
          return new Object[] { delegate };
    }

    @Override
    public final String toString() {
          return Arrays.asList( (Object[]) ( delegate.getValue() ) ).toString();
    }

}
