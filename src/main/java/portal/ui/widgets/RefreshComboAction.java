/*
 * A refresh that rebuilds the tabs of its TabSet.
 */
package portal.ui.widgets;

final class RefreshComboAction implements unnamed.Refreshable2 {
    private TabSet owner;

    RefreshComboAction(TabSet owner) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.updateTabs();
    }
}
