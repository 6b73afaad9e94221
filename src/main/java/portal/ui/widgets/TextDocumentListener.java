/*
 * Copies the editor's text into the owner's value publisher on every document change. It skips
 * changes while the owner is already updating, or while the publisher is null or unsettled.
 */
package portal.ui.widgets;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TextDocumentListener
implements DocumentListener {
    private TextFieldHolder owner;

    TextDocumentListener(final TextFieldHolder owner) {
        this.owner = owner;
    }

    private void notifyChange() {
        // Guards re-entry: a document change fired while setValue runs is ignored.
        if (this.owner.updating) {
            return;
        }
        if (this.owner.valuePublisher == null || !this.owner.valuePublisher.isSettled()) {
            return;
        }
        this.owner.updating = true;
        try {
            this.owner.valuePublisher.setValue(this.owner.editor.getText());
        }
        finally {
            // Cleared in finally so a throwing setValue does not leave later edits ignored.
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
