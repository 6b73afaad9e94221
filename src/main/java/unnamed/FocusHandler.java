package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus given to the field as a whole goes on to its text field.
 */
final class FocusHandler extends FocusAdapter {

    private final AutoCompleteField owner;

    FocusHandler(AutoCompleteField owner) {
        this.owner = owner;
    }

    public final void focusGained(FocusEvent event) {
        this.owner.displayField.requestFocusInWindow();
    }
}
