/*
 * On refresh, sets the owning value selector widget to its own current value as read by
 * getCurrentValue.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class ValueAction implements Refreshable2 {
    private ValueSelectorWidget owner;

    ValueAction(ValueSelectorWidget widget) {
        this.owner = widget;
    }

    public final void refresh() {
        this.owner.setValue(this.owner.getCurrentValue());
    }
}
