package unnamed;

import java.util.List;

import wmt.common.framework.MessageLevel;

/**
 * Rebuilds a mixer's slot panels from the context's protection level and its list of connection
 * options whenever either changes, once both hold a value.
 */
final class SlotRefreshListener implements Refreshable2 {
    private final ColorMixer owner;
    private final StatusPublishers source;

    SlotRefreshListener(ColorMixer owner, StatusPublishers source) {
        this.owner = owner;
        this.source = source;
    }

    public final void refresh() {
        if (!TableCell.allValid(this.source.getBaseSource(), this.source.getPrimaryList())) {
            return;
        }
        ColorMixer.refreshSlots(this.owner, (MessageLevel) this.source.getBaseSource().getValue(),
                (List) this.source.getPrimaryList().getValue());
    }
}
