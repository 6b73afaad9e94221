package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation that maps the indexes of a list using the given key.
 */
final class ListFilterOperation implements Operation2 {

	/** The list to map. */
	private ValueCell list;
	
	/** The key to map with. */
	private EnumRegistry sortKey;
	
	/** Creates a new operation on the given list, using the given key. */
	ListFilterOperation(final ValueCell list, final EnumRegistry sortKey)
	{
		this.list = list;
		this.sortKey = sortKey;
	}
	
	public final Object operate() {
		// The cell's value is read on every call, so the result follows the cell's current
		// contents; it must be a List.
		return PublisherOps.mapIndexes((List)this.list.getValue(), this.sortKey);
	}
}
