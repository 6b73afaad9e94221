/*
 * Enables a component in a toggle-group container from a boolean cell and, when tooltips are
 * turned on, takes the tooltip from a text cell.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;
import unnamed.StringUtils;

import wmt.common.gui.views.ToggleGroupPanel;

final class VisibilityTooltipUpdater implements Refreshable2 {
	private ToggleGroupPanel container;

	private JComponent component;

	private ValueCell visibility;

	private boolean useTooltip;

	private ValueCell tooltipSource;

	VisibilityTooltipUpdater(ToggleGroupPanel container, JComponent component, ValueCell visibility, boolean useTooltip, ValueCell tooltipSource) {
		this.container = container;
		this.component = component;
		this.visibility = visibility;
		this.useTooltip = useTooltip;
		this.tooltipSource = tooltipSource;
	}

	public final void refresh() {
		// An unsettled visibility cell counts as false.
		this.container.setComponentEnabled(this.component, this.visibility.isSettled() && ((Boolean) this.visibility.getValue()).booleanValue());
		// When useTooltip is false, the tooltip source is not read and the existing tooltip stays.
		if (this.useTooltip) {
			String tooltip = null;
			// The text is used only when its cell is settled and the text is not blank; otherwise
			// the tooltip is cleared.
			if (this.tooltipSource.isSettled() && !StringUtils.isBlank((String) this.tooltipSource.getValue())) {
				tooltip = (String) this.tooltipSource.getValue();
			}
			this.component.setToolTipText(StringUtils.blankToNull(tooltip));
		}
	}
	
}
