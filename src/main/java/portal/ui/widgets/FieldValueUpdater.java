/*
 * Writes the field's entry into the bound cell when the field accepts it. Otherwise it puts the
 * last good value back into the cell and marks the field invalid. It sets the busy and suppressed
 * flags that FieldRefreshAction reads on its next run.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.Addressable;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class FieldValueUpdater implements unnamed.Action2 {
    private LabeledTextField owner;

    FieldValueUpdater(LabeledTextField owner) {
        this.owner = owner;
    }

    public final void valueChanged() {
        // layoutHelper remembers the last settled, non-pending cell value as the fallback for an
        // invalid entry.
        if (this.owner.value != null && this.owner.value.isSettled() && !this.owner.value.isPending()) {
            this.owner.layoutHelper = (Addressable)this.owner.value.getValue();
        }
        if (this.owner.value != null && this.owner.value.isSettled() && this.owner.field.isFieldValid()) {
            // busy marks the coming refresh as caused by this write, so FieldRefreshAction keeps
            // the suppressed flag as set here.
            this.owner.busy = true;
            this.owner.value.setValue(this.owner.field.getFieldValue());
            this.owner.field.setBackground(Color.WHITE);
            this.owner.suppressed = false;
        } else {
            // Suppression makes the following refresh leave the invalid text visible while the
            // cell holds the fallback.
            this.owner.suppressed = true;
            if (this.owner.value != null) {
                this.owner.busy = true;
                this.owner.value.setValue(this.owner.layoutHelper);
            }
            this.owner.field.setBackground(PortalLookAndFeel.getColor("InvalidField"));
        }
    }
}
