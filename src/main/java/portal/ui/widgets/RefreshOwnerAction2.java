/*
 * A refresh that hands its label supplier to the LabelSelector, which updates its title from it.
 */
package portal.ui.widgets;

import unnamed.Labeled2;

final class RefreshOwnerAction2 implements unnamed.Refreshable2 {
    private Labeled2 valueSupplier;
    private LabelSelector owner;

    RefreshOwnerAction2(LabelSelector owner, Labeled2 valueSupplier) {
        this.owner = owner;
        this.valueSupplier = valueSupplier;
    }
    public final void refresh() {
        this.owner.updateTitle(this.valueSupplier);
    }
}
