package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys typed in the popup's filter field edit the filter and move the selection.
 */
final class EditorKeyHandler extends KeyAdapter {

    private final AutoCompleteField owner;

    EditorKeyHandler(AutoCompleteField owner) {
        this.owner = owner;
    }

    public final void keyPressed(KeyEvent event) {
        AutoCompleteField.handleKey(this.owner, event, this.owner.filterField);
    }
}
