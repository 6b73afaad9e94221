package portal.ui.widgets;

import java.text.ParseException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Parses the editor's text on every change and writes the value, or the original value when the
 * text does not parse.
 */
final class DocumentChangeListener implements DocumentListener {
    private FormattedCellEditor owner;

    DocumentChangeListener(FormattedCellEditor owner) {
        this.owner = owner;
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
        // Text typed before editing began has no table to write to.
        if (this.owner.table == null) {
            return;
        }
        try {
            FormattedCellEditor.acceptValue(this.owner, this.owner.format.parseObject(this.owner.textField.getText()));
        } catch (ParseException e) {
            FormattedCellEditor.rejectValue(this.owner);
        }
    }
}
