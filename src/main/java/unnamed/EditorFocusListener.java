/*
 * When focus arrives, hands it on to the text field of the owning NumericCellEditor's editor,
 * asking for focus only within the window.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFocusListener extends FocusAdapter {
    private NumericCellEditor owner;

    EditorFocusListener(final NumericCellEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(final FocusEvent focusEvent) {
        this.owner.editor.getTextField().requestFocusInWindow();
    }
}
