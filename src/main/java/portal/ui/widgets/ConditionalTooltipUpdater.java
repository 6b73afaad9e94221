/*
 * Enables a component from a boolean cell and, when a tooltip text was given, shows that text only
 * while the component is disabled.
 */
package portal.ui.widgets;

import java.awt.Container;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

import wmt.common.gui.views.ToggleGroupPanel;

final class ConditionalTooltipUpdater implements Refreshable2 {
	private ValueCell condition;

	private JComponent component;

	private String tooltip;

	ConditionalTooltipUpdater(ValueCell condition, JComponent component, String tooltip) {
		this.condition = condition;
		this.component = component;
		this.tooltip = tooltip;
	}

	public final void refresh() {
		final boolean value = this.condition.isSettled() && ((Boolean) this.condition.getValue()).booleanValue();
		// The parent is checked on every refresh, so the component is handled correctly whether or
		// not it currently sits in a toggle-group panel.
		final Container parent = this.component.getParent();
		if (parent instanceof ToggleGroupPanel) {
			((ToggleGroupPanel) parent).setComponentEnabled(this.component, value);
		} else {
			this.component.setEnabled(value);
		}
		// A null tooltip leaves whatever tooltip the component already has untouched.
		if (this.tooltip != null) {
			this.component.setToolTipText(value ? null : this.tooltip);
		}
	}

}
