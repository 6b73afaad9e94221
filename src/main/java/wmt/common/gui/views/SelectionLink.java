/*
 * Links a Boolean switch with the port settings in both directions: operate reports true whenever
 * the panel's statusValue is not SMALL, and inverse sets statusValue, a numeric flag cell and the
 * selected entry to match a new switch value.
 */
package wmt.common.gui.views;

import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.ProtectionType;
import unnamed.ShelfSlot;
import wmt.common.framework.MessageLevel;

final class SelectionLink implements Operation {
    private PortSettingsPanel panel;
    private ValueCell selectedCell;
    private ValueCell listCell;
    private ValueCell flagCell;

    public final Stateful[] getOperands() {
        return new Stateful[]{this.panel.statusValue, this.panel.primaryValue, this.selectedCell, this.panel.secondaryValue, this.listCell, this.flagCell};
    }

    public final void inverse(Object object) {
        Boolean bl = (Boolean)object;
        // The flag cell holds 1.0 for true and 0.0 for false; a null argument throws
        // NullPointerException when it is unboxed.
        this.flagCell.setValue(new Decimal(bl != false ? 1.0 : 0.0));
        if (bl == false) {
            // Switching off sets the status to SMALL, which makes operate return false, and resets
            // the port configuration and the selection.
            this.panel.statusValue.setValue(ProtectionType.SMALL);
            this.panel.portConfigValue.setValue(ShelfSlot.PORT_NONE);
            this.selectedCell.setValue(MessageLevel.none);
            return;
        }
        if (bl == true) {
            // Switching on copies primaryValue into the status, so operate becomes true unless
            // primaryValue is itself SMALL.
            this.panel.statusValue.setValue(this.panel.primaryValue.getValue());
            // The secondary value stays selected if the list still contains it; otherwise the
            // first list entry is chosen, and an empty list leaves the selection as it was.
            if (((List)this.listCell.getValue()).contains(this.panel.secondaryValue.getValue())) {
                this.selectedCell.setValue(this.panel.secondaryValue.getValue());
                return;
            }
            if (((List)this.listCell.getValue()).size() > 0) {
                this.selectedCell.setValue(((List)this.listCell.getValue()).get(0));
            }
        }
    }

    public final Object operate() {
        return DisplayFlags.box(this.panel.statusValue.getValue() != ProtectionType.SMALL);
    }

    SelectionLink(PortSettingsPanel panel, ValueCell selectedCell, ValueCell listCell, ValueCell flagCell) {
        this.panel = panel;
        this.selectedCell = selectedCell;
        this.listCell = listCell;
        this.flagCell = flagCell;
    }
}
