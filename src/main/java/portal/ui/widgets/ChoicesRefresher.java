package portal.ui.widgets;

import unnamed.Refreshable2;

/**
 * Rebuilds the owner's choices and range tooltip when the bounds or the choices change.
 */
final class ChoicesRefresher implements Refreshable2 {
    private DecimalRangeWidget owner;

    ChoicesRefresher(DecimalRangeWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        DecimalRangeWidget.refreshChoices(this.owner);
    }
}
