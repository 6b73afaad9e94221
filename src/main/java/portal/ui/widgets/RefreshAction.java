/*
 * On refresh, rebuilds the owner's choices through DecimalRangeWidget.refreshChoices, the same
 * call the focus-lost listener makes.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class RefreshAction
implements Refreshable2 {
    private DecimalRangeWidget owner;

    RefreshAction(final DecimalRangeWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void refresh() {
        DecimalRangeWidget.refreshChoices(this.owner);
    }
}
