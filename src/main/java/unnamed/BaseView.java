/*
 * Abstract ToggleGroupPanel whose subclasses supply refresh; the provider passed in is never
 * stored.
 */
package unnamed;

import wmt.common.gui.views.ToggleGroupPanel;

abstract class BaseView extends ToggleGroupPanel {
	private BaseView( DelegatingService provider_,
			byte b) {
	}

	public abstract void refresh();

	BaseView(DelegatingService prov) {
		this(prov, (byte) 0);
	}
}
