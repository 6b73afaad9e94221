package portal.ui.widgets;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TextDocumentListener
implements DocumentListener {
    private TextFieldWidget owner;

    TextDocumentListener(final TextFieldWidget owner) {
        this.owner = owner;
    }

    private void notifyChange() {
        // The updating flag blocks re-entry when setting the value triggers a document change.
        if (this.owner.updating) {
            return;
        }
        // Text is pushed only when the cell exists and is settled.
        if (this.owner.valueCell == null || !this.owner.valueCell.isSettled()) {
            return;
        }
        this.owner.updating = true;
        try {
            this.owner.valueCell.setValue(this.owner.textField.getText());
        }
        finally {
            this.owner.updating = false;
        }
    }

    @Override
    public final void changedUpdate(final DocumentEvent documentEvent) {
        this.notifyChange();
    }

    @Override
    public final void insertUpdate(final DocumentEvent documentEvent) {
        this.notifyChange();
    }

    @Override
    public final void removeUpdate(final DocumentEvent documentEvent) {
        this.notifyChange();
    }
}
