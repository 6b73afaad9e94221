/*
 * A TimerView for a value selector, built from a cell, an object and a Boolean, whose setEnabled
 * just calls the TimerView version.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.TimerView;

final class ToggleField extends TimerView {
    ToggleField(ValueSelectorWidget widget, ValueCell cell, Object obj, Boolean bool) {
        super(cell, obj, bool);
    }

    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }
}
