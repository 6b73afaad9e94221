/*
 * Change listener that closes the owning help panel on every state change, whatever the event
 * holds.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChangeRefresher implements ChangeListener {
	
	ChangeRefresher(TabbedHelpPanel owner) {
		this.owner = owner;
	}

	public final void stateChanged(ChangeEvent event) {
		this.owner.close();
	}
	
	private TabbedHelpPanel owner;
	
}
