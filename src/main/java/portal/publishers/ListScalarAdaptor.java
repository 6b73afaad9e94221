/*
 * Presents an indexed store as a cell whose value is a List, passing status, readiness and
 * subscriptions straight to the store and converting between list and index access only on reads
 * and writes.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Treat an index-accessible data source as a valuecell of type List
 */
public final class ListScalarAdaptor implements ValueCell, DescribedNode {
    private final IndexedStore source;

    /**
     *
     * @param source the indexed store to adapt
     */
    public ListScalarAdaptor(IndexedStore source) {
        this.source = source;
    }

    public final MessageBundle getStatus() {
        return source.getStatus();
    }

    public final boolean isSettled() {
        return source.isSettled();
    }

    public final boolean isPending() {
        return source.isPending();
    }

    public final void subscribe(Refreshable2 caller) {
        source.subscribe(caller);
    }

    public final boolean isReady() {
        return source.isReady();
    }

    public final void unsubscribe(Refreshable2 caller) {
        source.unsubscribe(caller);
    }

    public final Object getValue() {
        // A new list is built on each read by copying every index, so edits to the returned list
        // do not reach the store.
        List result = new ArrayList();
        for (int i = 0; i < source.size2(); i++) {
            result.add(source.getAt(i));
        }
        return result;
    }

    public final boolean setValue(Object value) {
        List values = (List)value;
        // The written list must match the store's size; the assertion checks this only when
        // assertions are enabled.
        assert values.size() == source.size2();

        boolean result = false;
        for (int i = 0; i < values.size(); i++) {
            // The non-short-circuit |= makes every index get written, and the result is true if
            // any single write reported true.
            result |= source.setAt(i, values.get(i));
        }
        return result;
    }

    public final Object[] getChildren() {
        return new Object[] { source };
    }

    public final String getDescription() {
        return "ListScalarAdaptor:";
    }

}
