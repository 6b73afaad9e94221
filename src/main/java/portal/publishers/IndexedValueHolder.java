/*
 * Binds one fixed slot of an IndexedStore as a single value cell. Value, settledness, pending
 * state and status are read directly from the store. Subscription and readiness go through a
 * CompositePublisher2 built over the store with an IndexedValueUpdater for this holder.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * the value held by an IndexedStore at a fixed index.
 */
public final class IndexedValueHolder implements ValueCell, DescribedNode
{

    public IndexedValueHolder(final IndexedStore store, int i)
    {
        this.store = store;
        index = i;
        binding = new CompositePublisher2(store, new IndexedValueUpdater(this));
    }

    final public Object getValue()
    {
        return store.getAt(index);
    }

    final public boolean setValue( Object value)
    {
        return store.setAt(index, value);
    }

    final public boolean isSettled()
    {
        return store.isSettled();
    }

    
    final public boolean isPending() {
        return store.isPending();
    }
    
    final public MessageBundle getStatus() {
        return store.getStatus();
    }

    
    final public void subscribe(Refreshable2 w)
    {
        binding.subscribe(w);
    }

    final public void unsubscribe(Refreshable2 w)
    {
        binding.unsubscribe(w);
    }

    final public boolean isReady()
    {
        return binding.isReady();
    }

    final public String getDescription()
    {
        // The description is " index" followed by the number, so slot 4 is described as " index4".
        return new StringBuffer().append(" index").append(index).toString();
    }

    final public Object[] getChildren()
    {
        // Only the store is listed as a child; the composite publisher is not.
        return new Subscribable[]
        { store };
    }

    final CompositePublisher2 binding;
    private final IndexedStore store;
    private final int index;

}
