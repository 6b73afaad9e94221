/*
 * Passes one DataSource event to observers created per table row and checkable. register adds the
 * observers, and dispatch calls each one in registration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ObserverList {
    private final List observers = new ArrayList();

    public final void dispatch(DataSource event) {
        for (ValueSink sink : (List<ValueSink>) this.observers) {
            sink.accept(event);
        }
    }

    public final void register(DataSource source, PlaceholderTag tag, portal.publishers.Checkable... checkables) {
        portal.publishers.Table table = (portal.publishers.Table) source.getValue(tag);
        // Adds one observer per row index and checkable, so 3 rows and 2 checkables add 6.
        // Registering again appends more observers without removing any.
        for (int i = 0; i < table.size2(); i++) {
            for (portal.publishers.Checkable checkable : checkables) {
                this.observers.add(new IndexedColumnUpdate(this, tag, table, i, checkable));
            }
        }
    }

    public final String toString() {
        return this.observers.toString();
    }
}
