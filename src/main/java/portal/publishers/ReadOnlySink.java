/*
 * Settable operation that refuses every write with UnsupportedOperationException, which makes the
 * value it backs read-only.
 */
package portal.publishers;

public final class ReadOnlySink implements SettableOperation {

    @Override
    public final void set( Object object ) {
        throw new UnsupportedOperationException( "Inverse unsupported opertation" );
    }

}
