/*
 * Refreshes an encoded text field from its bindings. It sets whether the field is editable and
 * pushes the message text to both text fields. It then writes the bound bytes as
 * MacAddress-formatted text, and the shared updating flag stops this from re-entering.
 */
package portal.ui.widgets;

import java.awt.Color;

import portal.diagnostics.ethernet.MacAddress;

import unnamed.ByteArrayKey;
import unnamed.OptionalText;
import unnamed.Refreshable2;

final class EditorUpdater implements Refreshable2 {
    private EncodedTextField owner;

    EditorUpdater(EncodedTextField field) {
        this.owner = field;
    }

    public final void refresh() {
        // isDirty is true only when a value binding exists and is settled. Without it the field is
        // read-only and its text is left alone.
        boolean isDirty = this.owner.valueBinding != null && this.owner.valueBinding.isSettled();
        // isReady holds when there is no message binding, or when the message is settled and
        // present and the value is settled.
        boolean isReady = this.owner.messageBinding == null || (this.owner.messageBinding.isSettled() && ((OptionalText) this.owner.messageBinding.getValue()).isPresent() && isDirty);
        boolean allowed = this.owner.editableSource == null || Boolean.TRUE.equals(this.owner.editableSource.getValue());
        this.owner.textField.setEditable(isDirty && this.owner.editable && allowed);
        String newText = this.owner.messageBinding != null && this.owner.messageBinding.isSettled() ? ((OptionalText) this.owner.messageBinding.getValue()).getValue() : null;
        if (this.owner.messageBinding != null) {
            EncodedTextField.updateField(this.owner, isReady, newText, this.owner.textField);
            EncodedTextField.updateField(this.owner, isReady, newText, this.owner.secondaryField);
        }
        if (!isDirty) {
            return;
        }
        // Skips when an update of this owner is already under way. The flag is reset in finally
        // even if formatting throws.
        if (this.owner.updating) {
            return;
        }
        try {
            this.owner.updating = true;
            byte[] macBytes = ((ByteArrayKey) this.owner.valueBinding.getValue()).getBytes();
            String str = new StringBuffer().append("").append(this.owner.suffix).toString();
            this.owner.textField.setText(MacAddress.format(MacAddress.toString(macBytes), str));
            if (this.owner.textField.isEditable()) {
                this.owner.textField.setBackground(Color.WHITE);
            } else {
                this.owner.textField.setBackground(null);
            }
        } finally {
            this.owner.updating = false;
        }
    }
}
