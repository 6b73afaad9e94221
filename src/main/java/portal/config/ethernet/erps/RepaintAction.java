/*
 * On each refresh, invalidates and repaints the owner's selector widget component so its layout
 * and drawing follow the current state.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;

final class RepaintAction implements Refreshable2 {
    private ConfigTableWidget owner;

    RepaintAction(ConfigTableWidget widget) {
        owner = widget;
    }

    public final void refresh() {
        owner.selectorWidget.component().invalidate();
        owner.selectorWidget.component().repaint();
    }
}
