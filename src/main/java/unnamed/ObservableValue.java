/*
 * Holds a typed value together with a fallback initial value, a committed baseline and a set of
 * listeners. setValue changes the current value and tells listeners whether it now differs from
 * the committed one; commit sets both the current and the committed value and sends the flag
 * cleared. Every value passed in must be non-null and an instance of the declared type. The dirty
 * flag is set only from outside: while it is set, setValue trips an assertion and restore does
 * nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ObservableValue {
    private final Set listeners = new HashSet();
    private Object value;
    /**
     * Stays null until commit or commitValue runs.
     */
    private Object committed;
    /**
     * getValue returns this while no value has been set.
     */
    private Object initial;
    private final Object owner;
    private final Class type;
    private boolean dirty;

    public ObservableValue(Object owner, Class type, Object initial) {
        this.initial = initial;
        this.owner = owner;
        this.type = type;
        this.checkType(initial);
    }

    public final Object getValue() {
        if (this.value == null) {
            return this.initial;
        } else {
            return this.value;
        }
    }

    public final void setValue(Object newValue) {
        this.checkType(newValue);
        assert !this.dirty;

        // An equal value fires nothing; the first call compares against null and so always fires.
        if (!newValue.equals(this.value)) {
            // While nothing is committed the flag is always true, and the short-circuit keeps
            // committed.equals from being called on null.
            this.value = newValue;

            // The event flag tells whether the new value differs from the committed one.
            this.fireChanged(this.committed == null && this.value != null || !this.committed.equals(this.value));
        }
    }

    public final void commit(Object newValue) {
        this.checkType(newValue);

        // Fires only when the new value differs from the committed value or the current one.
        if (!newValue.equals(this.committed) || !newValue.equals(this.value)) {
            this.committed = newValue;
            this.value = newValue;

            // The committed value equals the current one, so listeners get an unmodified event.
            this.fireChanged(false);
        }
    }

    private void fireChanged(boolean modified) {
        ValueChangeListener2 listener;
        FlaggedEvent info = new FlaggedEvent(this.owner, modified);
        // Listeners sit in a HashSet, so they are notified in no fixed order, and a listener equal
        // to one already added is not added again.
        for (Iterator iter = this.listeners.iterator(); iter.hasNext(); listener.onValueChanged(info)) {
            listener = (ValueChangeListener2) iter.next();
        }
    }

    public final void addListener(ValueChangeListener2 listener) {
        this.listeners.add(listener);
    }

    private void checkType(Object newValue) {
        Checks.requireNonNull(newValue);
        // The message names both the expected class and the actual class.
        if (!this.type.isInstance(newValue)) {
            throw new IllegalArgumentException(new StringBuffer().append("Incorrect type. Expected: ").append(this.type.getName()).append(", but was: ").append(newValue.getClass().getName()).toString());
        }
    }

    public final void restore() {
        if (!this.dirty) {
            // restore applies initial again through setValue, so listeners are notified unless the
            // stored value already equals initial.
            this.setValue(this.initial);
        }
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final void commitValue() {
        // Copies the current value into the committed baseline without notifying listeners; if
        // nothing is set, committed stays unchanged.
        if (this.value == null) {
            assert false;
        } else {
            this.committed = this.value;
        }
    }
}
