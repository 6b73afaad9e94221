/*
 * When the listened component gains focus, passes focus on to the owner's on/off button through
 * requestFocusInWindow.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRequestListener2 extends FocusAdapter {

    private TimerView owner;

    public final void focusGained(FocusEvent e) {
        owner.onOffButton.requestFocusInWindow();
    }

    FocusRequestListener2(TimerView dialogPanel) {
        owner = dialogPanel;
    }
}
