/*
 * Calls updateState on the owning value selector widget each time it is refreshed.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class RefreshAction2 implements Refreshable2 {
    private ValueSelectorWidget owner;

    RefreshAction2(ValueSelectorWidget widget) {
        this.owner = widget;
    }

    public final void refresh() {
        this.owner.updateState();
    }
}
