package portal.ui.widgets;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Hands the editor's text to the format to parse off the event thread on every change; the
 * results come back through a notifier that drops those for text no longer shown.
 */
final class FormattedDocumentListener implements DocumentListener {
    private FormattedCellEditor owner;
    private AsyncFormat format;

    FormattedDocumentListener(FormattedCellEditor owner, AsyncFormat format) {
        this.owner = owner;
        this.format = format;
    }

    public final void insertUpdate(DocumentEvent event) {
        parse();
    }

    public final void removeUpdate(DocumentEvent event) {
        parse();
    }

    public final void changedUpdate(DocumentEvent event) {
        parse();
    }

    private void parse() {
        this.format.parseAsync(this.owner.textField.getText(), new TextGuardedNotifier(new EditorHandle(this.owner)));
    }
}
