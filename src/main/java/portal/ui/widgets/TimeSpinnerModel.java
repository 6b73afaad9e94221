/*
 * Keeps the value as an int count of seconds and notifies registered change listeners only when
 * setValue receives a different value.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SpinnerModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.Checks;
import unnamed.NumberUtil;

/**
 * Implements a time spinner model that increases and decreases by 60 seconds
 * (1 minute). 
 */
final class TimeSpinnerModel implements SpinnerModel {
    private int seconds = 0;
    private List listeners = new ArrayList();

    TimeSpinnerModel(SpinnerWidget spinner) {
        super();
    }

    public final void setValue(Object value) {
        // The comparison runs before the assignment, so setting the same value fires no event.
        final boolean needsEvent = !Checks.equalsNullSafe(value, NumberUtil.boxInt(this.seconds));
        this.seconds = ((Integer) value).intValue();
        if (needsEvent) {
            // Iterating over a copy lets a listener add or remove listeners during notification
            // without breaking the loop.
            final Iterator iterator = new ArrayList(this.listeners).iterator();
            while (iterator.hasNext()) {
                final ChangeListener listener = (ChangeListener) iterator.next();
                listener.stateChanged(new ChangeEvent(this));
            }
        }
    }

    public final void removeChangeListener(ChangeListener listener) {
        this.listeners.remove(listener);
    }

    public final Object getValue() {
        return NumberUtil.boxInt(this.seconds);
    }

    public final Object getPreviousValue() {
        // Example: at 30 seconds the previous value is 0, not -30.
        return NumberUtil.boxInt(Math.max(0, this.seconds - 60));
    }

    public final Object getNextValue() {
        // Example: at 86380 seconds the next value is 86400, or 24 hours, the upper bound;
        // setValue itself does not clamp.
        return NumberUtil.boxInt(Math.min(86400, this.seconds + 60));
    }

    public final void addChangeListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

}
