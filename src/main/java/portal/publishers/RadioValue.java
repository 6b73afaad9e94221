/*
 * Tracks an edited value beside the radio value last received, with a message state and dirty and
 * tentative flags, and calls the listener's refresh on each visible change. A change is pending
 * while the two values differ or either flag is set. setRadioValue overwrites the edited value
 * only when nothing was pending, so edits survive incoming radio updates. setAndNotify and refresh
 * clear both flags and then take the given value as the radio value.
 */
package portal.publishers;

import unnamed.Checks;
import unnamed.Refreshable2;

public class RadioValue {

    private final Refreshable2 listener;
    private boolean dirty;
    private Object radioValue;
    private Object value;
    private MessageBundle state;
    private boolean tentative;
    private static boolean assertionsDisabled;

    public RadioValue(Refreshable2 k) {
        state = MessageBundle.EMPTY;
        listener = k;
    }

    public final boolean hasValue() {
        return value == null ? false : true;
    }

    public final void setState(MessageBundle mb) {
        if (!state.equals(mb)) {
            state = mb;
            notifyListener();
        }
    }

    public final Object getValue() {
        return value;
    }

    /**
     * Null is rejected by assertion only when assertions are enabled; with them off, a null
     * argument throws NullPointerException at the equals call. An equal value returns false
     * without notifying.
     */
    public final boolean setValue(Object newValue) {
        if (newValue == null && !assertionsDisabled)
            throw new AssertionError();
        if (!newValue.equals(value)) {
            tentative = false;
            state = MessageBundle.EMPTY;
            value = newValue;
            warnIfMismatched();
            notifyListener();
            return true;
        } else {
            return false;
        }
    }

    public final boolean set(Object newValue) {
        return setValue(newValue);
    }

    /**
     * The value was written to the radio: it becomes the radio value, and nothing is pending.
     */
    public final void submit(Object newRadioValue) {
        setAndNotify(newRadioValue);
    }

    /**
     * e.g. radio 5 and value 5 with both flags clear: nothing is pending; editing value to 6 makes
     * it pending until the radio also reports 6.
     */
    public final boolean hasPendingChange() {
        return !Checks.equalsNullSafe(radioValue, value) || dirty || tentative;
    }

    public final void clear() {
        // Nothing happens while value is null, even if radioValue or the flags are set.
        if (hasValue()) {
            radioValue = null;
            value = null;
            state = MessageBundle.EMPTY;
            dirty = false;
            tentative = false;
            notifyListener();
        }
    }

    public final MessageBundle getState() {
        return state;
    }

    public final void setTentative(Object newValue) {
        // Taken before the radio value changes, so the value is tentative only if an edit was
        // already pending.
        tentative = hasPendingChange();
        setRadioValue(newValue);
    }

    public void setCommitted(Object newValue) {
        tentative = false;
        setRadioValue(newValue);
    }

    public final void setRadioValue(Object newRadioValue) {
        if (!Checks.equalsNullSafe(newRadioValue, radioValue)) {
            // Checked before radioValue changes: when nothing was pending, value follows the new
            // radio value, so the two stay equal.
            boolean hadValue = hasPendingChange();
            if (!assertionsDisabled && newRadioValue == this)
                throw new AssertionError();
            radioValue = newRadioValue;
            state = MessageBundle.EMPTY;
            if (!hadValue)
                value = newRadioValue;
            warnIfMismatched();
            notifyListener();
        }
    }

    /**
     * Only prints a line to standard output when both are non-null and of different classes; no
     * exception is thrown.
     */
    private void warnIfMismatched() {
        if (value == null || radioValue == null)
            return;
        Class c1 = value.getClass();
        Class c2 = radioValue.getClass();
        if (c1 != c2)
            System.out.println("RadioValueHelper::user object does not match");
    }

    public final Object getRadioValue() {
        return radioValue;
    }

    private void notifyListener() {
        listener.refresh();
    }

    public final void clearDirty() {
        dirty = false;
    }

    public final void setAndNotify(Object newRadioValue) {
        boolean wasDirty = dirty;
        // True when the radio value is unchanged; setRadioValue then does nothing, so the notify
        // below is what reports clearing a dirty flag.
        boolean hadValue = Checks.equalsNullSafe(newRadioValue, radioValue);
        tentative = false;
        dirty = false;
        setRadioValue(newRadioValue);
        if (wasDirty && hadValue)
            notifyListener();
    }

    public String toString() {
        if (hasPendingChange())
            return "" + value + " radio: " + radioValue;
        else
            return "" + radioValue;
    }

    public final void refresh() {
        // Afterwards radioValue equals value and both flags are clear, so nothing is pending.
        setAndNotify(value);
    }

    public final void setDirty() {
        // The listener is called only when this makes a change pending for the first time; if one
        // was already pending, only the flag is set.
        if (hasPendingChange()) {
            dirty = true;
            return;
        }
        dirty = true;
        notifyListener();
    }

    static {
        assertionsDisabled = !RadioValue.class.desiredAssertionStatus();
    }
}
