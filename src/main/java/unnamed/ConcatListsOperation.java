package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Merges a set of lists of values into a single list containing the values.
 */
final class ConcatListsOperation implements Operation2 {

	/** The cells whose collections are concatenated. */
	private List sources;
	
	/**
	 * Creates a new operation that concatenates the collections of the given cells.
	 */
	ConcatListsOperation(final List sources) {
		this.sources = sources;
	}
	
	/** Concatenates all items in the list. */
	public final Object operate() {
		final List values = new ArrayList();
		// Sources are concatenated in list order and duplicates are kept; each cell must hold a
		// non-null Collection.
		for (Iterator iter = this.sources.iterator(); iter.hasNext(); ) {
			final ValueCell source = (ValueCell)iter.next();
			values.addAll((Collection) source.getValue());
		}

		return values;
	}
	
}
