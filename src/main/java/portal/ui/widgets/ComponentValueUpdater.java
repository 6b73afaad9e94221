/*
 * Ties the enabled state of every component in the array to whether one operand is settled,
 * routing each change through the toggle-group container instead of calling setEnabled directly.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.Stateful;

import unnamed.Refreshable2;

import wmt.common.gui.views.ToggleGroupPanel;

final class ComponentValueUpdater implements Refreshable2 {
	private JComponent[] components;

	private ToggleGroupPanel container;

	private Stateful operand;

	ComponentValueUpdater(JComponent[] components, ToggleGroupPanel container, Stateful operand) {
		this.components = components;
		this.container = container;
		this.operand = operand;
	}

	public final void refresh() {
		for (int i = 0; i < this.components.length; i++) {
			this.container.setComponentEnabled(this.components[i], this.operand.isSettled());
		}
	}

}
