/*
 * Refreshes the owning TimeField by delegating to TimeField.showValue.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class RefreshTask implements Refreshable2 {
	
	private TimeField owner;

	RefreshTask(TimeField f) {
		this.owner = f;
	}
	
	public final void refresh() {
		TimeField.showValue(owner);
	}
}
