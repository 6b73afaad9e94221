/*
 * On refresh, colours the panel and sets its tooltip. If a valid state object is UNAVAILABLE, the
 * panel turns gray with the unavailable message and the rest is skipped. Otherwise the background
 * takes the severity cell's colour, or INDETERMINATE while that cell is empty. The tooltip changes
 * only when the text cell has a value, so the previous tooltip stays otherwise.
 */
package unnamed;

import java.awt.Color;

import portal.publishers.ValueCell;
import wmt.common.framework.AlarmSeverity;

final class TitleUpdater implements Refreshable2 {
	private PriceLabelPanel target;
	private ConfigurableOperand state;
	private ValueCell valueSource;
	private ValueCell textSource;

	TitleUpdater(PriceLabelPanel   target,
			ConfigurableOperand   state, ValueCell valueSource,
			ValueCell textSource) {
		this.target = target;
		this.state = state;
		this.valueSource = valueSource;

		this.textSource = textSource;
	}

	public final void refresh() {
		if (this.state != null && this.state.isValid()) {
			if (this.state.getObject() == ValueHolder4.UNAVAILABLE) {
				PriceLabelPanel.applyBackgroundOf(
						this.target, Color.GRAY);
				PriceLabelPanel.setToolTipOf(
						this.target, Messages.stateUnavailable.format(new String[0]));
				return;
			}
		}
		AlarmSeverity severity;

		if (this.valueSource.hasValue()) {
			severity = (AlarmSeverity) this.valueSource.getValue();
		} else {
			severity = AlarmSeverity.INDETERMINATE;
		}
		PriceLabelPanel.applyBackgroundOf(
				this.target, severity.getColor());
		if (this.textSource.hasValue()) {
			PriceLabelPanel.setToolTipOf(
					this.target,
					(String) this.textSource.getValue());
		}

	}
}
