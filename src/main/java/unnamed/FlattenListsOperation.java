package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Merges a set of lists of values into a single list containing the values.
 */
final class FlattenListsOperation implements Operation2 {

	/** The value to return from. */
	private ValueCell source;
	
	/**
	 * Creates a new operation that returns lists concatenated
	 */
	FlattenListsOperation(final ValueCell source) {
		this.source = source;
	}
	
	/** Flattens the list. */
	public final Object operate() {
		List values = new ArrayList();
		List data = (List)source.getValue();
		for (Iterator iter = data.iterator(); iter.hasNext(); ) {
			// Every element of the outer list must itself be a List; one level is flattened, e.g.
			// [[1,2],[3]] becomes [1,2,3].
			List item = (List)iter.next();
			values.addAll(item);
		}
		return values;
	}
	
}
