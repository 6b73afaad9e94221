/*
 * Drives the enabled state of one component plus an array of extra components from a single
 * boolean cell, so every one of them gets the same value.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

final class ComponentEnabler implements Refreshable2 {
	private ValueCell condition;
	private JComponent component;
	private JComponent[] components;


	ComponentEnabler(WidgetUpdateHelper helper, ValueCell condition, JComponent component, JComponent[] components) {
		this.condition = condition;
		this.component = component;
		this.components = components;
	}

	public final void refresh() {
		// An unsettled condition counts as false, so the components stay disabled until the cell
		// settles; an empty extra array affects only the main component.
		final boolean value = this.condition.isSettled() && ((Boolean) this.condition.getValue()).booleanValue();
		this.component.setEnabled(value);
		final JComponent[] others = this.components;
		final int count = others.length;
		int i = 0;
		while (i < count) {
			final JComponent component = others[i];
			component.setEnabled(value);
			i++;
		}
	}

}
