package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.EnumBase;
import unnamed.Refreshable2;

/**
 * Shows the owner's status value while it is settled, else the placeholder.
 */
final class StatusUpdater implements Refreshable2 {
    private TextValueWidget owner;
    private ValueCell value;

    StatusUpdater(TextValueWidget owner, ValueCell value) {
        this.owner = owner;
        this.value = value;
    }

    public final void refresh() {
        if (this.value.isSettled() && this.value.getValue() != null) {
            TextValueWidget.showStatus(this.owner, (EnumBase) this.value.getValue());
        } else {
            TextValueWidget.clearStatus(this.owner);
        }
    }
}
