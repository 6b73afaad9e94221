/*
 * Adapts the refreshable callback interface so that each refresh call runs the helper's doRefresh
 * step.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class BinderRefreshAdapter implements Refreshable2 {
	private WidgetUpdateHelper binder;

	BinderRefreshAdapter(WidgetUpdateHelper helper) {
		this.binder = helper;
	}

	public final void refresh() {
		this.binder.doRefresh();
	}

}
