package wmt.common.gui.views;

import unnamed.InterfaceAddressMap;
import unnamed.Refreshable2;

final class ApplySelectionListener implements Refreshable2 {
    private DelayedUpdate2 owner;

    /**
     * Acts only once rateLabel has settled, then applies the map and refreshes the binder.
     */
    public final void refresh() {
        if (this.owner.owner.rateLabel.isSettled()) {
            ConfigRestorePanel.access$1300(this.owner.owner, (InterfaceAddressMap)this.owner.owner.rateLabel.getValue());
            this.owner.owner.publishBinder.refresh();
        }
    }

    ApplySelectionListener(DelayedUpdate2 d) {
        this.owner = d;
    }
}
