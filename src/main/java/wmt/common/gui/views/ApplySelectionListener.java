package wmt.common.gui.views;

import unnamed.InterfaceAddressMap;
import unnamed.Refreshable2;

final class ApplySelectionListener implements Refreshable2 {
    private DelayedUpdate2 owner;

    /**
     * Acts only once the interface addresses have settled: offers the file chooser with them, and
     * then detaches, so the chooser opens once per activation.
     */
    public final void refresh() {
        if (this.owner.owner.publisher.isSettled()) {
            this.owner.owner.chooseFileAndRestore((InterfaceAddressMap)this.owner.owner.publisher.getValue());
            this.owner.owner.widget.detach();
        }
    }

    ApplySelectionListener(DelayedUpdate2 d) {
        this.owner = d;
    }
}
