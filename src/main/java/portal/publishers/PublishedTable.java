/*
 * Exposes a Stateful object as a ValueCell whose value is that object itself. State, status and
 * subscriptions are delegated to the object. Setting the value always throws, so edits have to go
 * through the object's own cell methods. wrap reuses objects that are already value cells.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

public class PublishedTable implements ValueCell, DescribedNode {
    private final Stateful table;
    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !PublishedTable.class.desiredAssertionStatus();
    }

    public PublishedTable(Stateful table) {
        // The null check fires only when assertions are enabled. Without them a null table is
        // stored, and the first delegated call then throws a NullPointerException.
        if (table == null && !assertionsDisabled && table == null) {
            throw new AssertionError();
        } else {
            this.table = table;
        }
    }

    /**
     * Returns the wrapped object itself, so callers cast it back to the table type to read cells.
     */
    public final Object getValue() {
        return this.table;
    }

    public final boolean setValue(Object value) {
        throw new UnsupportedOperationException("cannot set published table use get and set cells");
    }

    public boolean isSettled() {
        return this.table.isSettled();
    }

    public final boolean isPending() {
        return this.table.isPending();
    }

    public final MessageBundle getStatus() {
        return this.table.getStatus();
    }

    public final void subscribe(Refreshable2 listener) {
        this.table.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        this.table.unsubscribe(listener);
    }

    public final boolean isReady() {
        return this.table.isReady();
    }

    public String getDescription() {
        return null;
    }

    public Object[] getChildren() {
        return new Object[]{this.table};
    }

    /**
     * Objects that are already value cells are returned unchanged instead of being wrapped a
     * second time.
     */
    public static ValueCell wrap(Stateful table) {
        return table instanceof ValueCell ? (ValueCell) table : new PublishedTable(table);
    }
}
