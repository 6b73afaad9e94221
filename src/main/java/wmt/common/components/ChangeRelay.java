package wmt.common.components;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Passes Swing change events to the owning RangeControl.
 */
final class ChangeRelay implements ChangeListener {
    private RangeControl owner;
    ChangeRelay(RangeControl owner) {
        this.owner = owner;
    }

    public final void stateChanged(ChangeEvent event) {
        RangeControl.applySpinnerChange(owner, event);
    }
}
