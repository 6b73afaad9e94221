/*
 * When the field loses focus, its current value is written back into it, so whatever setFieldValue
 * applies to a value runs once the user leaves.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FieldFocusListener implements FocusListener {
    private LabeledTextField owner;

    FieldFocusListener(LabeledTextField owner) {
        this.owner = owner;
    }

    public final void focusLost(FocusEvent event) {
        // Focus gain needs no handling; only leaving the field triggers the write-back.
        this.owner.field.setFieldValue(this.owner.field.getFieldValue());
    }

    public final void focusGained(FocusEvent event) {
    }
}
