/*
 * Writes the text field back into the value binding. The text, the radix binding's integer and the
 * uppercase flag go to HexFormatter.parseHex, the result is wrapped as a ByteArrayKey, and the
 * field turns white.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.ActionEventListener;
import unnamed.ByteArrayKey;
import unnamed.HexFormatter;

final class EncodedValueCommitter implements ActionEventListener {
    private EncodedTextField owner;

    EncodedValueCommitter(EncodedTextField field) {
        this.owner = field;
    }

    public final void onAction() {
        if (this.owner.valueBinding == null || !this.owner.valueBinding.isSettled()) {
            return;
        }
        // Returns while an update is running, so text that a refresh sets is not written back.
        if (this.owner.updating) {
            return;
        }
        try {
            this.owner.updating = true;
            this.owner.valueBinding.setValue(new ByteArrayKey(HexFormatter.parseHex(this.owner.textField.getText(), ((Integer) this.owner.radixBinding.getValue()).intValue(), this.owner.uppercase)));
            this.owner.textField.setBackground(Color.WHITE);
        } finally {
            this.owner.updating = false;
        }
    }
}
