/*
 * Enables or disables one component through its toggle-group container, treating an unsettled
 * condition cell as false so that the component stays disabled until the cell settles.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

import wmt.common.gui.views.ToggleGroupPanel;

final class VisibilityUpdater implements Refreshable2 {
	private ToggleGroupPanel container;
	private JComponent component;
	private ValueCell condition;

	VisibilityUpdater(ToggleGroupPanel container, JComponent component, ValueCell condition) {
		this.container = container;
		this.component = component;
		this.condition = condition;
	}

	public final void refresh() {
        this.container.setComponentEnabled(this.component, this.condition.isSettled() && ((Boolean) this.condition.getValue()).booleanValue());
	}

}
