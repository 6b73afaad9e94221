package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/** Operation that, given a list of Comparable objects, returns the greatest one (according to compareTo()) */
final class MaxValueOperation implements Operation2 {

	/** 
	 * ValueCell containing a list of values to return the greatest of.
	 * Values must be Comparable.
	 */
	private ValueCell values;
	
	/** 
	 * Creates a new operation that obtains the greatest value of the given list.
	 */
	MaxValueOperation(final ValueCell values) {
		this.values = values;
	}
	
	/** Returns the greatest value in the list, or null if the list is empty. */
	public final Object operate() {
		Comparable highest = null;
		
		// Elements must be Comparable with each other; a null element throws on compareTo unless
		// it is the first one seen, in which case the next element replaces it.
		for (final Comparable obj : (List<Comparable>)values.getValue()) {
			// The strict greater-than keeps the first of equal maxima, so ties return the earliest
			// element.
			if (highest == null || obj.compareTo(highest) > 0) {
				highest = obj;
			}
		}
		
		return highest;
	}
	
}
