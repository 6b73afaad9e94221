/*
 * Forwards each refresh to ClickableWidget.refreshSelection for its owner.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class Refresher implements Refreshable2 {
    private ClickableWidget owner;

    Refresher(ClickableWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        ClickableWidget.refreshSelection(owner);
    }
}
