package unnamed;

import java.util.HashMap;

import portal.publishers.ExtendedRows;
import portal.publishers.IndexedRowView;

/**
 * Rebuilds the pairings of a slot protection manager from its row source whenever the source or
 * the protection context changes: one protection info per row, keyed by its protection context,
 * then drops the pairings that conflict with the unit protection mode.
 */
final class SlotUpdater implements Refreshable2 {
    private final SlotProtectionManager manager;

    SlotUpdater(SlotProtectionManager manager) {
        this.manager = manager;
    }

    public final void refresh() {
        ExtendedRows rows = this.manager.source;
        // Until the rows are read the pairings stay empty, so nothing is validated yet.
        if (!rows.isSettled()) {
            this.manager.pairings.clearValue();
            return;
        }
        HashMap pairingMap = new HashMap();
        for (int row = 0; row < rows.size2(); row++) {
            ProtectionInfo info = new ProtectionInfo(new IndexedRowView(rows, row));
            pairingMap.put(info.getPrimaryContext(), info);
        }
        this.manager.pairings.setValue(pairingMap);
        SlotProtectionManager.validatePairings(this.manager, pairingMap);
    }
}
