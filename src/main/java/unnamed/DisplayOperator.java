/*
 * Each time operate() runs, returns the display of the ModeSelection held in the source cell; the
 * cell must hold one.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class DisplayOperator implements Operation2 {
	private ValueCell source;

	DisplayOperator(StatusPanel statusPanel, ValueCell source) {
		this.source = source;
	}

	public final Object operate() {
		final DisplayOperator op = this;

		return ((ModeSelection) op.source.getValue()).getDisplay();
	}
}
