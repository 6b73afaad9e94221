/*
 * Adapts a RestrictedTextField as the editor of a FormattedComboBox. Action listeners are
 * forwarded to the text field, and items are read back as its raw text. Items written in are
 * turned into text first, and while the owner's popup is open they go through setValidatedText
 * instead of setText.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.ComboBoxEditor;

final class BigDecimalComboEditor implements ComboBoxEditor {
    private final RestrictedTextField editor;
    private FormattedComboBox owner;

    public BigDecimalComboEditor(FormattedComboBox combo, ActionEventListener listener) {
        owner = combo;
        editor = new RestrictedTextField();
        editor.addValidator(listener);
    }

    public final void selectAll() {
        editor.selectAll();
        editor.requestFocusInWindow();
    }

    public final Component getEditorComponent() {
        return editor;
    }

    public final void addActionListener(ActionListener l) {
        editor.addActionListener(l);
    }

    public final void removeActionListener(ActionListener l) {
        editor.removeActionListener(l);
    }

    /**
     * Returns the editor's current text as a String rather than a BigDecimal, so callers must
     * parse it themselves.
     */
    public final Object getItem() {
        return editor.getText();
    }

    public final void setItem(Object anObject) {
        final String val;

        if (anObject == null) {
            val = null;
        } else if (anObject instanceof BigDecimal) {
            // BigDecimal items use the owning combo's format, so the text matches the list
            // entries. Other non-null objects fall back to toString, and null is passed to the
            // text field unchanged.
            val = owner.format.format(anObject);
        } else {
            val = anObject.toString();
        }

        if (owner.isPopupVisible()) {
            editor.setValidatedText(val);
        } else {
            editor.setText(val);
        }
    }
}
