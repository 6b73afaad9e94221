/*
 * Stamps the owning MainFrame's startTime with the current time on every AWT event dispatched to
 * it.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

final class ActivityMonitor implements AWTEventListener {
	private MainFrame owner;

	ActivityMonitor(MainFrame frame) {
		this.owner = frame;
	}

	public final void eventDispatched(AWTEvent event) {
		this.owner.startTime = System
				.currentTimeMillis();
	}
}
