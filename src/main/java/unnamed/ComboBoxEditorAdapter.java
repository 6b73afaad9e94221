package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JFormattedTextField;

/**
 * The editor of an editable combo box cell: a formatted text field whose formatter turns the typed
 * text into a value and a value back into text. The item is the field's last committed value, so
 * the formatter can parse new text against it.
 */
final class ComboBoxEditorAdapter implements ComboBoxEditor {
    final JFormattedTextField textField;

    /**
     * The holder gives the formatter the combo box it edits for; the editor itself only needs the
     * formatter.
     */
    ComboBoxEditorAdapter(JFormattedTextField.AbstractFormatter formatter, ComboBoxHolder holder) {
        this.textField = new JFormattedTextField(formatter);
    }

    public final Component getEditorComponent() {
        return textField;
    }

    public final void setItem(Object item) {
        textField.setValue(item);
    }

    public final Object getItem() {
        return textField.getValue();
    }

    public final void selectAll() {
        textField.selectAll();
        textField.requestFocus();
    }

    public final void addActionListener(ActionListener listener) {
        textField.addActionListener(listener);
    }

    public final void removeActionListener(ActionListener listener) {
        textField.removeActionListener(listener);
    }
}
