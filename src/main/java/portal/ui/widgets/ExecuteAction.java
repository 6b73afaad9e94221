/*
 * Resets the owning value selector widget each time it is refreshed.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class ExecuteAction implements Refreshable2 {
    private ValueSelectorWidget owner;

    ExecuteAction(ValueSelectorWidget widget) {
        this.owner = widget;
    }

    public final void refresh() {
        this.owner.reset();
    }
}
