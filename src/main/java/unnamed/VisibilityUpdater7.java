/*
 * On refresh, shows the owner's status label only when the given cell holds false; an empty cell
 * hides it.
 */
package unnamed;

import portal.publishers.ValueCell;

final class VisibilityUpdater7 implements Refreshable2 {
    private ValueCell state;
    private CircuitConfigView owner;

    VisibilityUpdater7(CircuitConfigView p, ValueCell v) {
        this.owner = p;
        this.state = v;
    }

    public final void refresh() {
        this.owner.statusLabel.setVisible(this.state.hasValue() && !((Boolean) this.state.getValue()).booleanValue());
    }
}
