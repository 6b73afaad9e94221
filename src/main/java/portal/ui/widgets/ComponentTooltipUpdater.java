/*
 * Enables or disables each component through the toggle-group container and sets or clears its
 * tooltip, depending on whether an operand and a text cell are settled.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.OptionalText;
import unnamed.Refreshable2;

import wmt.common.gui.views.ToggleGroupPanel;

final class ComponentTooltipUpdater implements Refreshable2 {
	private Stateful operand;

	private ValueCell publisher;

	private JComponent[] components;

	private ToggleGroupPanel container;

	ComponentTooltipUpdater(Stateful operand, ValueCell publisher, JComponent[] components, ToggleGroupPanel container) {
		this.operand = operand;
		this.publisher = publisher;
		this.components = components;
		this.container = container;
	}

	public final void refresh() {
        // Components are enabled only when the operand is settled and the text cell is settled
        // with its text present; if either cell is unsettled, every component is disabled.
        final boolean value = this.operand.isSettled() && this.publisher.isSettled() && ((OptionalText) this.publisher.getValue()).isPresent();
        for (int i = 0; i < this.components.length; i++) {
            this.container.setComponentEnabled(this.components[i], value);
            if (this.publisher.isSettled() && !((OptionalText) this.publisher.getValue()).isPresent()) {
                this.components[i].setToolTipText(((OptionalText) this.publisher.getValue()).getValue());
            } else {
                // Setting null removes any tooltip left over from an earlier refresh.
                this.components[i].setToolTipText(null);
            }
        }
	}

}
