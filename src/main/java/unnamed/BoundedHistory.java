/*
 * Collects one Decimal per expected label into a pending row. Once every expected label has
 * reported, the row is appended to a history capped at capacity/step rows, and each subscribed
 * listener is notified through an ActionInvoker. Indices passed to getValue are absolute:
 * droppedCount counts the rows evicted from the front, so an index keeps naming the same row until
 * that row is evicted. Labels must be registered with expect before they are recorded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BoundedHistory implements Measurable {
    private final SortedMultiMap listeners = new SortedMultiMap();
    private final int step;
    private final int capacity;
    private final Set expected = new HashSet();
    private final List history = new ArrayList();
    private Map pending = new HashMap();
    private int droppedCount;

    public BoundedHistory(int step, int capacity) {
        this.step = step;
        this.capacity = capacity;
    }

    /**
     * The assertions, active only when assertions are enabled, require that key was passed to
     * expect and has not yet been recorded in this round. A round completes when pending holds as
     * many keys as expected, so calling expect mid-round changes when the round completes.
     */
    public final void record(Object key, Decimal value) {
        assert expected.contains(key);
        assert !pending.containsKey(key);
        pending.put(key, value);
        if (expected.size() == pending.size()) {
            Map row = pending;
            BoundedHistory history1 = this;
            history1.history.add(row);
            // Example: capacity 100 with step 10 keeps 10 rows, and the eleventh completed row
            // evicts the oldest and sets droppedCount to 1. A step of 0 makes this division throw
            // ArithmeticException.
            if (history1.history.size() > history1.capacity / history1.step) {
                history1.history.remove(0);
                history1.droppedCount++;
            }
            pending = new HashMap();
            listeners.forEachValue(new ActionInvoker());
        }
    }

    /**
     * With 12 completed rows and 10 kept, this returns 12 (one past the newest index) and getEnd
     * returns 2 (the oldest index still held).
     */
    public final int getStart() {
        return droppedCount + history.size();
    }

    public final int getEnd() {
        return droppedCount;
    }

    public final int getSize() {
        return capacity / step;
    }

    public final Object getValue(int index) {
        return history.get(index - droppedCount);
    }

    public final void subscribe(Refreshable2 listener) {
        BoundedHistory pubimpl = this;
        pubimpl.listeners.put(0, listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        listeners.removeValue(listener);
    }

    public final boolean isReady() {
        return listeners.size() != 0;
    }

    public final int getIndex() {
        return step;
    }

    public final void clear() {
        history.clear();
        droppedCount = 0;
        listeners.forEachValue(new ActionInvoker());
    }

    public final void expect(Object label) {
        expected.add(label);
    }
}
