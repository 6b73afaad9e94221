/*
 * A value cell that holds one value and tells its listeners when that value changes. It also
 * tracks source publishers, each paired with a refresh action. The sources are subscribed only
 * while the cell has a listener: the first subscribe attaches them and refreshes each distinct
 * action once, and the last unsubscribe detaches them. Values come in through setValue or update
 * and leave through clearValue, and each change runs every listener through notifyChanged. Status
 * merges the cell's own message context with the statuses of stateful sources and is cached. Most
 * later methods are other names that delegate to these.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActionInvoker;
import unnamed.Checks;
import unnamed.DescribedNode;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.SortedMultiMap;

/**
* <pre>
 *
 * VALID: ready &amp;&amp; value != null
 *
 * The sources are only subscribed to while this publisher has listeners.
 * </pre>
*/
public class CompositePublisher2 extends Object implements ValueCell, DescribedNode {

    /**
     * Listeners, each wrapped by PublisherTransactionManager.wrapChange and stored under key 0;
     * the count decides isReady.
     */
    private final SortedMultiMap listeners = new SortedMultiMap();
    /**
     * Subscribed to every source next to the entry's own key, so any source change runs a
     * CacheRefreshAction for this cell. It is built once per instance, so the same object reaches
     * both subscribe and unsubscribe on each source.
     */
    private Refreshable2 updateListener;
    /**
     * Source and action pairs. This stays null until bind or setEntries runs, and attach and
     * detach do nothing while it is null.
     */
    private BoundPair[] entries;
    private Object value;
    /**
     * Status from computeErrors, kept until update is given a different context.
     */
    MessageBundle cachedErrors = null;
    /**
     * Nesting count for computeErrors. Only the outermost call collects source statuses, so a
     * status lookup that comes back into this cell gets just its own context.
     */
    private int depth;
    boolean frozen;
    /**
     * Message context passed with the last update and merged into the status.
     */
    private MessageProvider context;

    public CompositePublisher2() {
    	initUpdateListener();
    }

    /**
     * The value must be non-null because update asserts it. Since there are no listeners yet,
     * nobody is notified.
     */
    public CompositePublisher2( Object o ) {
        this();
        setValue( o );
    }

    public CompositePublisher2( Subscribable o, Refreshable2 a ) {
        this( new Subscribable[] { o }, a );
    }

    /**
     * The sources are only stored here; they are subscribed once a listener arrives.
     */
    public CompositePublisher2( Subscribable[] fks , Refreshable2 refreshable) {
    	initUpdateListener();
		bind( fks, refreshable );
    }

	private void initUpdateListener() {
		PublisherTransactionManager.current();
		updateListener = PublisherTransactionManager.wrapChange( new CacheRefreshAction( this ) );
	}

	public final void setSources( Subscribable... before ) {
        // Every source gets the same TableFlushAction for this cell as its action.
        bind( before, new TableFlushAction( this ) );
    }

	public final void setSource( Subscribable fk, Refreshable2 listener ) {
		bind( new Subscribable[] { fk }, listener );
    }

	public final void setSourcesWith( Refreshable2 listener, Subscribable... keys ) {
		bind( keys, listener );
    }

    public final void bind( Subscribable[] publishers, Refreshable2 refreshable ) {
    	setEntries( toEntries( publishers, refreshable ) );
    }

    public final void setEntryList( List x ) {
    	setEntries( (BoundPair[]) x.toArray( new BoundPair[0] ) );
    }

	/**
	 * All pairs share one action object, and attach deduplicates keys, so that action is refreshed
	 * only once.
	 */
	public static BoundPair[] toEntries( Subscribable[] fkss, Refreshable2 as ) {
    	BoundPair[] o = new BoundPair[ fkss.length ];
    	for( int i = 0; i != fkss.length; i++ ) {
    		o[ i ] = new BoundPair( fkss[ i ], as );
    	}
    	return o;
    }

	/**
	 * An array equal to the current one element by element is ignored. While the cell has
	 * listeners, the old sources are detached before the swap and the new ones attached after it,
	 * so subscriptions always match the stored entries. Without listeners the array is only
	 * stored. An entry with a null key fails the assertion.
	 */
	public final void setEntries( BoundPair... entries ) {
		if( Arrays.equals( entries, this.entries ) ) {
			return;
		}
		if( isReady() ) {
    		detach();
    	}
        this.entries = entries;
        for( int i = 0; i != entries.length; i++ ) {
            assert( entries[ i ].getColumn() != null || entries[ i ].getColumn() != null );
            assert( entries[ i ].getKey() != null );
		}
		if( isReady() ) {
			attach();
		}
    }

    /**
     * Asserts that a listener exists, because sources are unsubscribed while there is none and the
     * value then stops following them; peekValue reads the value without this check.
     */
    @Override
    public final Object getValue() {
    	assert ( isReady() ) : "You must add listeners to be able to get updates";
    	return value;
    }

    public final Object peekValue() {
    	return value;
    }

    /**
     * Settled means the cell has a listener and holds a non-null value.
     */
    public final boolean isSettled() {
        return ( isReady() && value != null );
    }

    /**
     * Passes a null context, so this also replaces any context set earlier.
     */
    public final boolean setValue( Object ctx ) {
        return update( ctx, null );
    }

    /**
     * Returns false and notifies nobody only when both the value and the context are unchanged,
     * using equals and a null-safe context check. For example, update(5, null) after update(5,
     * ctx) returns true: the value is the same but the context changed, so the cached status is
     * dropped. add must be non-null, since equals is called on it.
     */
    public final boolean update( Object add, MessageProvider ctx ) {
        assert( add != null );
		boolean b = !Checks.equalsNullSafe( context, ctx );
        if( b ) {
            cachedErrors = null;
        }
		boolean o = !add.equals( value );
        if( ( o == false ) && ( b == false ) ) {
            return false;
        }
        if( b ) {
            cachedErrors = null;
        }
        context = ctx;
        value = add;
        notifyChanged();
        return true;
	}

    public final void notifyChanged() {
    	listeners.forEachValue( new ActionInvoker() );
    }

    /**
     * The first listener triggers attach inside one transaction scope and is then added. If a
     * value was present before attaching, listeners are notified at once so the newcomer sees it.
     * Later subscribers are added without a notification.
     */
    public final void subscribe( Refreshable2 res ) {
        boolean initial = !isReady(), u = ( value != null );
        PublisherTransactionManager.beginScope();
        try {
	        if( initial ) {
	            attach();
	        }
	        PublisherTransactionManager.current();
            listeners.put( 0, PublisherTransactionManager.wrapChange( res ) );
            if( initial ) {
            	if( u ) {
            		notifyChanged();
            	}
            }
        } finally {
        	// endScope runs in finally, so the scope is closed even if attach or a listener
        	// throws.
        	PublisherTransactionManager.endScope();
        }
    }

    /**
     * Each source gets both its entry's key and updateListener. After that, each distinct key is
     * refreshed once, so three sources that share one action cause a single refresh. The whole
     * pass runs in one transaction scope.
     */
    private void attach() {
        if( entries == null ) {
        	return;
        }
        try {
        	PublisherTransactionManager.beginScope();
            for( int i = 0; i < entries.length; i++ ) {
                BoundPair entry = entries[ i ];
                Refreshable2 key = entry.getKey();
                entry.getColumn().subscribe( key );
                entry.getColumn().subscribe( updateListener );
            }
            // each distinct key is refreshed only once
            BoundPair[] current = entries;
            Set refreshed = new HashSet();
            for( int i = 0; i < current.length; i++ ) {
                Refreshable2 key = current[ i ].getKey();
                if( !refreshed.contains( key ) ) {
                    refreshed.add( key );
                    key.refresh();
                }
            }
        } finally {
        	PublisherTransactionManager.endScope();
        }
    }

    /**
     * The listener is wrapped the same way as in subscribe, so removal depends on wrapChange
     * giving equal results for the same listener. Sources detach only when this removal drops the
     * count from nonzero to zero.
     */
    public final void unsubscribe( Refreshable2 r ) {
        PublisherTransactionManager.current();
        r = PublisherTransactionManager.wrapChange( r );
        boolean prior = isReady();
        listeners.removeValue( r );
        if( !isReady() && prior ) {
        	detach();
        }
    }

    /**
     * Undoes attach for each entry; the stored value is kept.
     */
    private void detach() {
    	if( entries == null ) {
    		return;
    	}
        for( int i = 0; i < entries.length; i++ ) {
            BoundPair entry = entries[ i ];
            entry.getColumn().unsubscribe( entry.getKey() );
            entry.getColumn().unsubscribe( updateListener );
        }
    }

    public final boolean isReady() {
    	return listeners.size() != 0;
    }

    /**
     * Drops the value and the context and notifies listeners, but only when a value was present.
     */
    public final void clearValue() {
		if( value != null ) {
			context = null;
			value = null;
			notifyChanged();
		}
    }

    /**
     * True once any Stateful source is pending. Sources that are not Stateful are ignored, and
     * having no entries gives false.
     */
    public boolean isPending() {
        if( entries != null ) {
            BoundPair[] current = entries;
            for( int q = 0, count = current.length; q < count; ++q ) {
                Subscribable column;
                if( ( column = current[ q ].getColumn() ) instanceof Stateful ) {
                    if( ( (Stateful) column ).isPending() ) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Computed once and then returned from the cache until update changes the context.
     */
    public final MessageBundle getStatus() {
        MessageBundle errors;
        if( ( errors = cachedErrors ) == null ) {
            (cachedErrors = errors = computeErrors()).hasEntries();
        }
        if( context != null ) {
            errors.hasEntries();
        }
        return errors;
    }

    /**
     * Starts from EMPTY and adds this cell's context if there is one. At the outermost depth it
     * also merges each Stateful source's status. depth is restored in finally even if a source
     * throws.
     */
    final MessageBundle computeErrors() {
        MessageBundle directErrors = MessageBundle.EMPTY;
        this.depth = 1 + this.depth;
        try {
            if( this.context != null ) {
                directErrors = directErrors.merge( new MessageBundle( this.context ) );
            }
            if( this.depth == 1 ) {
                if( this.entries != null ) {
                    for( int i = 0; i < entries.length; i++ ) {
                        Subscribable column;
                        if( ( column = entries[ i ].getColumn() ) instanceof Stateful ) {
                            directErrors = directErrors.merge( ( (Stateful) column ).getStatus() );
                        }
                    }
                }
            } else {
                System.out.println( "PublishedHelper::getErrorsInternal " );
            }
        } finally {
            this.depth--;
        }
        return directErrors;
    }

    /**
     * Needs entries to be set; inputsReady handles the null case. Sources that are not Stateful
     * count as settled.
     */
    public final boolean allValid() {
        for( int i = 0; i < entries.length; i++ ) {
            Subscribable column;
            if( ( column = entries[ i ].getColumn() ) instanceof Stateful ) {
                if( !( (Stateful) column ).isSettled() ) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Needs entries to be set. True as soon as one Stateful source is pending.
     */
    public final boolean anyPending() {
        for( int i = 0; i < entries.length; i++ ) {
            Subscribable column;
            if( ( column = entries[ i ].getColumn() ) instanceof Stateful ) {
                if( ( (Stateful) column ).isPending() ) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getDescription() {
    	return null;
    }

    /**
     * The children are the source publishers, followed by the value when there is one.
     */
    public Object[] getChildren() {
    	List up = new ArrayList( Arrays.asList( getEntries() ) );
    	if( value != null ) {
    		up.add( value );
    	}
    	return up.toArray();
    }

	/**
	 * Returns only the sources, without their actions; the array is empty when no entries are set.
	 */
	public final Subscribable[] getEntries() {
		Subscribable[] o;
		int u = entries == null ? 0 : entries.length;
		o = new Subscribable[ u ];
		for( int i = 0; i != o.length; i++ ) {
			o[ i ] = entries[ i ].getColumn();
		}
		return o;
	}

	/**
	 * The text shows one of three states: no listeners, a value present, or the status when there
	 * is no value.
	 */
	@Override
    public String toString() {
		if( !isReady() ) {
			return new StringBuffer().append( "No Listeners:" ).append( value ).toString();
        }
        if( value != null ) {
        	return new StringBuffer().append( "Good:" ).append( value ).toString();
        }
        return new StringBuffer().append( "Bad '" ).append( getStatus() ).append( "'" ).toString();
    }

    public final void freeze() {
        frozen = true;
    }

    public final void setValueOrClear( Object object ) {
    	if( object == null ) {
    		clearValue();
    	} else {
    		setValue( object );
    	}
    }

    /**
     * Returns this cell's status, except that the result is EMPTY when the status has entries and
     * some Stateful source reports none. For example, with source A failing and source B clean the
     * result is EMPTY, while with both failing the full status is returned.
     */
    public final MessageBundle getBlockingErrors() {
        MessageBundle errors;
        if( ( errors = getStatus() ).hasEntries() && entries != null ) {
            BoundPair[] current = entries;
            for( int q = 0, count = current.length; q < count; ++q ) {
                BoundPair entry;
                if( ( entry = current[ q ] ).getColumn() instanceof Stateful ) {
                    if( !( (Stateful) entry.getColumn() ).getStatus().hasEntries() ) {
                        return MessageBundle.EMPTY;
                    }
                }
            }
        }
        return errors;
    }


    // The same operations under the names other callers use.

    public final void clear() {
        clearValue();
    }

    public final void invalidate() {
        clearValue();
    }

    public final void markInvalid() {
        clearValue();
    }

    public final void reset() {
        clearValue();
    }

    public final boolean update(Object value) {
        return setValue(value);
    }

    /** Sets the value, or clears it for null (a selection of nothing). */
    public final boolean publish(Object value) {
        // Returns true even when nothing changed, unlike update.
        setValueOrClear(value);
        return true;
    }

    public final Object current() {
        return value;
    }

    public final Object getCurrent() {
        return value;
    }

    public final Object currentValue() {
        return value;
    }

    public final Object value() {
        return value;
    }

    public final Object getLastValue() {
        return value;
    }

    public final Object getPublishedValue() {
        return value;
    }

    public final boolean hasValue() {
        return value != null;
    }

    public final boolean isSet() {
        return value != null;
    }

    public final boolean isValid() {
        return isSettled();
    }

    /**
     * Notifies listeners without recomputing anything.
     */
    public final void refresh() {
        notifyChanged();
    }

    public final void fireChanged() {
        notifyChanged();
    }

    public final void notifyListeners() {
        notifyChanged();
    }

    public final void flush() {
        notifyChanged();
    }

    public final boolean isActive() {
        return isReady();
    }

    /**
     * Reports inputsReady rather than whether listeners exist; isActive and isAvailable report
     * that.
     */
    public final boolean isObserved() {
        return inputsReady();
    }

    public final boolean isAvailable() {
        return isReady();
    }

    /**
     * True when every stateful source is settled; true as well before any source is set.
     */
    public final boolean inputsReady() {
        return entries == null || allValid();
    }

    public final boolean allSettled() {
        return inputsReady();
    }

    public final boolean dependenciesSettled() {
        return inputsReady();
    }

    public final void setDependencies(BoundPair... entries) {
        setEntries(entries);
    }

    /**
     * Replaces all entries with exactly these two pairs.
     */
    public final void bindPairs(BoundPair first, BoundPair second) {
        setEntries(new BoundPair[] { first, second });
    }

    public final void put(BoundPair first, BoundPair second) {
        setEntries(new BoundPair[] { first, second });
    }

    public final void put(Subscribable source, Refreshable2 listener) {
        setSource(source, listener);
    }

    /**
     * This public overload replaces all entries with a single source; the private attach() is the
     * one that subscribes them.
     */
    public final void attach(Subscribable source, Refreshable2 listener) {
        setSource(source, listener);
    }

    public final void observe(Subscribable source, Refreshable2 listener) {
        setSource(source, listener);
    }

    public final void setDependency(Refreshable2 listener, Subscribable source) {
        setSource(source, listener);
    }

    public final void add(Refreshable2 listener) {
        subscribe(listener);
    }

    /**
     * setSourcesWith under the name some callers use.
     */
    public final void add(Refreshable2 listener, Subscribable... keys) {
        setSourcesWith(listener, keys);
    }

    public final void remove(Refreshable2 listener) {
        unsubscribe(listener);
    }

}
