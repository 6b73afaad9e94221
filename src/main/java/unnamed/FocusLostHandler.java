/*
 * Hides the popup of the given PopupListPanel as soon as its window loses focus; gaining focus
 * does nothing.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class FocusLostHandler implements WindowFocusListener
{
    private PopupListPanel panel;
    
    FocusLostHandler(final PopupListPanel panel) {
        this.panel = panel;
    }
    
    public final void windowLostFocus(final WindowEvent windowEvent) {
        PopupListPanel.hidePopupOf(this.panel);
    }
    
    public final void windowGainedFocus(final WindowEvent windowEvent) {
    }
}
