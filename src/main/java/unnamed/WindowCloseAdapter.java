package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window asks the app to exit instead of leaving it to the default close behaviour.
 */
final class WindowCloseAdapter extends WindowAdapter {
	/**
	 * Local reference to application instance.
	 */
	private GuiManager app;

	/**
	 * @param app2
	 */
	WindowCloseAdapter(GuiManager app2) {
		super();
		app = app2;
	}

	/**
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	public final void windowClosing(WindowEvent evt1) {
		app.exitApplication();
	}
}
