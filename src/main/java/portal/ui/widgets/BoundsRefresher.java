package portal.ui.widgets;

import unnamed.Refreshable2;

/**
 * Shows the owner's selected value in the combo box when the selection or the editable flag
 * changes.
 */
final class BoundsRefresher implements Refreshable2 {
    private DecimalRangeWidget owner;

    BoundsRefresher(DecimalRangeWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.syncSelection();
    }
}
