/*
 * On refresh, asks the owning DecimalRangeWidget to sync its selection.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class RefreshOwnerAction
implements Refreshable2 {
    private DecimalRangeWidget owner;

    RefreshOwnerAction(final DecimalRangeWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void refresh() {
        this.owner.syncSelection();
    }
}
