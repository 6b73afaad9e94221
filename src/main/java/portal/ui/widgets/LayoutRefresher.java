/*
 * Re-runs the row layout on its own container each time a refresh is triggered.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class LayoutRefresher implements Refreshable2 {
	private ConstrainedRowLayout owner;

	LayoutRefresher(ConstrainedRowLayout layout) {
		this.owner = layout;
	}

	public final void refresh() {
        this.owner.layoutContainer(this.owner.container);
	}

}
