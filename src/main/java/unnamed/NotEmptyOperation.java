package unnamed;

import java.util.Collection;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation that returns true if a collection contains something.
 */
final class NotEmptyOperation implements Operation2 {

	/** The collection to return values from. */
	private ValueCell collection;
	
	/**
	 * Creates a new NotEmptyOperation on the given collection.
	 */
	NotEmptyOperation(final ValueCell collection) {
		this.collection = collection;
	}
	
	/** Returns {@link Boolean#TRUE} if there's anything in the collection. */
	public final Object operate() {
		// The cell's value must be a non-null Collection; a null value throws instead of reporting
		// empty.
		return DisplayFlags.box(!((Collection<?>)this.collection.getValue()).isEmpty());
	}
	
}
