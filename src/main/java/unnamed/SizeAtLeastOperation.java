package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation that verifies that a list is of at least a given size.
 */
final class SizeAtLeastOperation implements Operation2 {

	/** The list to check. */
	private ValueCell list;
	
	/** The minimum size. */
	private int minSize;
	
	/**
	 * Creates a new SizeAtLeastOperation on the given list.
	 */
	SizeAtLeastOperation(final ValueCell list, final int minSize) {
		this.list = list;
		this.minSize = minSize;
	}
	
	/** Returns {@link Boolean#TRUE} if the list is at least as large as its minSize */
	public final Object operate() {
		// A minSize of zero or less always yields TRUE, even for an empty list.
		return DisplayFlags.box(((List<?>)this.list.getValue()).size() >= this.minSize);
	}
	
}
