/*
 * Passes focus changes of a ValidatedField to its static helpers: gaining focus refreshes the
 * field's state, and losing it commits the typed text.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class OwnerFocusListener implements FocusListener {
    OwnerFocusListener(final ValidatedField parent) {
        this.parent = parent;
    }
    
    public void focusGained(final FocusEvent e) {
        ValidatedField.refreshState(this.parent);
    }
    
    public void focusLost(final FocusEvent e) {
        ValidatedField.commitText(this.parent);
    }
    
    private ValidatedField parent;
}
