package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * True when the published protection mode differs from the default mode, SMALL.
 */
final class NotDefaultOperator implements Operation2 {
	private ValueCell modePublisher;

	NotDefaultOperator(ValueCell modePublisher) {
		this.modePublisher = modePublisher;
	}

	public final Object operate() {
		return DisplayFlags.box(modePublisher.getValue() != ProtectionType.SMALL);
	}
}
