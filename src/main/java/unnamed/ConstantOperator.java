/*
 * Returns the panel given to the constructor on every operate call.
 */
package unnamed;

import portal.publishers.Operation2;

final class ConstantOperator implements Operation2 {

	private StatusCellPanel value;

	ConstantOperator(ProjectTask module, StatusCellPanel panel) {
		value = panel;
	}

	public final Object operate() {
		return value;
	}
}
