/*
 * Window state listener created for a PopupListPanel that reads each event's new window state.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

final class WindowStateHandler implements WindowStateListener {
    WindowStateHandler(PopupListPanel owner) {
    }

    public final void windowStateChanged(WindowEvent e) {
        int changedState = e.getNewState();
    }
}
