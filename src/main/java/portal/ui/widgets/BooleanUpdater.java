/*
 * Shows the owner panel's children only while the bound cell is settled and holds true.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

final class BooleanUpdater implements Refreshable2 {
    private ValueCell enabledBinding;
    private ComponentListPanel owner;

    BooleanUpdater(ComponentListPanel owner, ValueCell enabledBinding) {
        this.owner = owner;
        this.enabledBinding = enabledBinding;
    }

    public final void refresh() {
        // An unsettled cell counts as false, so the children are hidden until a value arrives.
        boolean enabled = this.enabledBinding.isSettled() && ((Boolean)this.enabledBinding.getValue()).booleanValue();
        ComponentListPanel.setChildrenVisible(owner, enabled);
    }
}
