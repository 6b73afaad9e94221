package unnamed;

import wmt.common.app.AppPrefs;
import wmt.common.framework.ZonedDate;

/**
 * Refresh step that moves the owner through three states: while enabled it clears the held value
 * and marks a reload pending; on the next refresh after disabling it invalidates the source once
 * (drops its value, so that the time read after our own commit is taken without a message);
 * after that it copies the settled source value.
 */
final class StateUpdateTask implements Refreshable2 {
	/**
	 * Local reference to app instance
	 */
	private GuiManager owner;

	/**
	 * @param owner1
	 */
	StateUpdateTask(GuiManager owner1) {
		owner = owner1;
	}

	/**
	 * @see unnamed.Refreshable2#refresh()
	 */
	public final void refresh() {
		// Enabled state wins over everything else, so a pending invalidate waits until the flag
		// turns false.
		if (((Boolean) owner.commitPublisher.getValue())
				.booleanValue()) {
			owner.holder.setValue(null);
			owner.restarting = true;
		} else if (owner.restarting) {
			owner.field.clear();
			owner.restarting = false;
		} else if (owner.field.isSettled()) {
			// A null status means nothing is held yet, so the first settled value is taken without
			// starting the later task.
			if (owner.holder.getValue() == null) {
				owner.holder.setValue(owner.field.getValue());
			} else if (!((ZonedDate) owner.field.getValue())
					.equals(owner.holder.getValue())) {
				owner.holder.setValue(owner.field.getValue());
				// The later task runs only when an already held value changes and the publishing
				// flag is off.
				if (!AppPrefs.isPublishingFlag()) {
					new LaterInvokerThread(owner).start();
				}
			}
		}
	}
}
