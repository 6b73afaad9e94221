package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys pressed in the popup's list are handled as in the filter field.
 */
final class ListKeyHandler extends KeyAdapter {

    private final AutoCompleteField owner;

    ListKeyHandler(AutoCompleteField owner) {
        this.owner = owner;
    }

    public final void keyPressed(KeyEvent event) {
        AutoCompleteField.handleKey(this.owner, event, this.owner.list);
    }
}
