/*
 * Notifies PreferencesStore's dirty notifier each time the window gains focus; losing focus does
 * nothing and the frame argument is unused.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class WindowFocusHandler implements WindowFocusListener {
	WindowFocusHandler(MainFrame frame) {
	}

	public final void windowLostFocus(WindowEvent e) {
	}

	public final void windowGainedFocus(WindowEvent e) {
		PreferencesStore.dirtyNotifier.notifyChanged();
	}
}
