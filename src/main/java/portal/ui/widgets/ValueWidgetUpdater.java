package portal.ui.widgets;

import unnamed.Refreshable2;

/**
 * Refreshes a value widget when its options or its operand change.
 */
final class ValueWidgetUpdater implements Refreshable2 {
    private final ValueWidget owner;

    ValueWidgetUpdater(ValueWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        owner.update();
    }
}
