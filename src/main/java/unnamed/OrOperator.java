/*
 * Yields a boxed flag that is true when either cell holds Level2.THIRD, compared by identity.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class OrOperator implements Operation2 {
	private ValueCell first;
	private ValueCell second;

	OrOperator(StatusPanel statusPanel, ValueCell first, ValueCell second) {
		this.first = first;
		this.second = second;
	}

	public final Object operate() {
		return DisplayFlags.box(first.getValue() == Level2.THIRD || second.getValue() == Level2.THIRD);
	}
}
