/*
 * Refreshes the helper whenever the watched component's showing state changes.
 */
package portal.ui.widgets;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

final class HierarchyVisibilityListener implements HierarchyListener {
	private WidgetUpdateHelper binder;

	HierarchyVisibilityListener(WidgetUpdateHelper helper) {
		this.binder = helper;
	}

	public final void hierarchyChanged(HierarchyEvent e) {
		// Bit 4 is the SHOWING_CHANGED flag of HierarchyEvent, so other hierarchy changes are
		// ignored.
		if ((e.getChangeFlags() & 4L) != 0) {
			this.binder.refresh();
		}
	}
}
