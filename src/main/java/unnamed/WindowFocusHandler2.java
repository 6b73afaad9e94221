/*
 * Raises the owner's popup through PopupListPanel.raisePopup each time the watched window gains
 * focus; losing focus is ignored.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class WindowFocusHandler2 implements WindowFocusListener {
    private PopupListPanel owner;

    WindowFocusHandler2(PopupListPanel owner) {
        this.owner = owner;
    }

    public final void windowGainedFocus(WindowEvent e) {
        PopupListPanel.raisePopup(owner);
    }

    public final void windowLostFocus(WindowEvent e) {
    }

}
