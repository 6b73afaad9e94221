/*
 * Read-only indexed store over a fixed list of values: setAt always returns false, and the store
 * is never editable or pending, always valid, with an empty state. Listeners can be added, but
 * nothing here fires them. without builds a new list minus the given items, and asValueCell adapts
 * the list through ListScalarAdaptor.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import unnamed.EnumRegistry;
import unnamed.Refreshable2;

public final class ValueList implements IndexedStore {

    private final List values;
    private final StandardCollector listeners = new StandardCollector();

    public ValueList(Object... values) {
        // Arrays.asList wraps the varargs array without copying, so the list has a fixed size and
        // later writes to a caller's array show through.
        this.values = Arrays.asList(values);
    }

    private ValueList(Collection values) {
        this.values = new ArrayList(values);
    }

    public ValueList(EnumRegistry registry) {
        // The same fixed-size view, over the array that registry.values() returns.
        values = Arrays.asList(registry.values());
    }

    public final Object getAt(int index) {
        return values.get(index);
    }

    /**
     * Always refuses and changes nothing.
     */
    public final boolean setAt(int index, Object newValue) {
        return false;
    }

    public final int size2() {
        return values.size();
    }

    public final boolean isValid() {
        return true;
    }

    public final boolean isEditable() {
        return false;
    }

    public final MessageBundle getState() {
        return MessageBundle.EMPTY;
    }

    public final MessageBundle getStatus() {
        return getState();
    }

    public final void addListener(Refreshable2 listener) {
        listeners.addListener(listener);
    }

    public final void removeListener(Refreshable2 listener) {
        listeners.removeListener(listener);
    }

    public final boolean hasListeners() {
        return listeners.hasListeners();
    }

    /**
     * The Stateful view: a fixed list is always settled and never pending.
     */
    public final boolean isSettled() {
        return isValid();
    }

    public final boolean isPending() {
        return false;
    }

    public final void subscribe(Refreshable2 listener) {
        addListener(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        removeListener(listener);
    }

    public final boolean isReady() {
        return hasListeners();
    }

    public final ValueList without(Object first, Object... rest) {
        List ls = new ArrayList(values);
        // List.remove(Object) drops one equal element per argument, so [a, a, b] without a gives
        // [a, b], and items that are absent are ignored.
        ls.remove(first);
        Object[] items = rest;
        int i = items.length;
        for (int j = 0; j < i; j++) {
            Object item = items[j];
            ls.remove(item);
        }

        // The private constructor copies into an ArrayList, so the result is independent of this
        // list.
        return new ValueList(ls);
    }

    public final ValueCell asValueCell() {
        return new ListScalarAdaptor(this);
    }

    public final ValueCell toValueCell() {
        return asValueCell();
    }
}
