package unnamed;

import java.util.Collection;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation that consumes a ValueCell and returns a TreeSet made from its contents.
 */
final class TreeSetOperation implements Operation2 {

	/** The collection to return values from. */
	private ValueCell collection;
	
	/**
	 * Creates a new TreeSetOperation on the given collection.
	 */
	TreeSetOperation(final ValueCell collection) {
		this.collection = collection;
	}
	
	/**
	 * Returns a new TreeSet.
	 */
	public final Object operate() {
		// The cell's contents must be mutually Comparable, and duplicates are collapsed; a null
		// element or mixed types make the TreeSet constructor throw.
		return new TreeSet((Collection)this.collection.getValue());
	}
	
}
