/*
 * Listener that turns ShowScreenEvent2 actions into navigation. The screen carried by such an
 * event goes to GuiManager.navigateTo, and other ActionEvents are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionEventForwarder implements ActionListener {

    private GuiManager target;

    ActionEventForwarder(CircuitEditPanel owner, GuiManager target) {
        super();
        this.target = target;
    }

    public final void actionPerformed(ActionEvent event) {
        if (event instanceof ShowScreenEvent2) {
            ShowScreenEvent2 ssEvent;

            ScreenIdentifier screen = (ssEvent = (ShowScreenEvent2) event).getScreen();
            target.navigateTo(screen);
        }
    }
}
