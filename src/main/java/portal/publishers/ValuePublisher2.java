/*
 * Cell that holds a fixed value and always reports itself settled, not pending and free of errors.
 * Listeners are kept only to answer isReady. Writes never replace the held value. setValue passes
 * the new value to check, which takes a run from the binder for a RowPairListener wrapper, logs
 * the value against the source query options with a column reset listener, and starts the run.
 */
package portal.publishers;

import unnamed.ItemRun;
import unnamed.ContextProvider;
import unnamed.QueryOptions;
import unnamed.Refreshable2;
import unnamed.SortedMultiMap;

/**
 * 1. No listeners. can hold a value.
 * 2. Has listeners.
 */
public final class ValuePublisher2 implements ValueCheck {

	private final QueryOptions source;
	private final Object value;
	private final ContextProvider binder;
	/**
	 * Listeners stored under key 0; nothing in this class notifies them.
	 */
	final SortedMultiMap listeners = new SortedMultiMap();

	public ValuePublisher2( QueryOptions source, ContextProvider binder, Object value ) {
		this.source = source;
		this.binder = binder;
		this.value = value;
	}

	@Override
	public final Object getValue() {
		return value;
	}

    public final boolean isSettled() {
    	return true;
    }

	public final boolean isPending() {
		return false;
	}

	public final MessageBundle getStatus() {
		return MessageBundle.EMPTY;
	}

	public final void subscribe( Refreshable2 o ) {
        listeners.put( 0, o );
	}

	public final void unsubscribe( Refreshable2 o ) {
		listeners.removeValue( o );
	}

	public final boolean isReady() {
		return listeners.size() != 0;
	}

	/**
	 * Passes no-op callbacks for both the pair and the reset notifications.
	 */
	public final boolean setValue( Object value ) {
		return check( value, new NoopCallback(), new NoopCallback() );
	}

	/**
	 * Always returns true, whatever the run does. The value field is final, so this cell's
	 * getValue returns the same object after the call.
	 */
	public final boolean check( Object newValue, Refreshable2 pairListener, Refreshable2 resetListener ) {
		RowPairListener wrapper = new RowPairListener( this, pairListener, resetListener );
		QueryOptions p;
		// The binding is the run the binder hands out for the wrapper: the value is logged to it,
		// then the run is started.
		ItemRun s = binder.handleRequest( wrapper );
        // The value is logged before start is called on the run.
        p = source;
		s.logEntry( p, newValue, new ColumnResetListener( this ) );
		s.start();
		return true;
	}
}
