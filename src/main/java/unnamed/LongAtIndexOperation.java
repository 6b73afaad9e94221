package unnamed;

import java.util.List;

import portal.publishers.IntegerReconciler;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation that returns a specific value from a Collection.
 */
final class LongAtIndexOperation implements Operation2 {

	/** The provider of the index to use. */
	private ShelfSlot indexProvider;
	
	/** The list to read the value from. */
	private ValueCell values;
	
	/** Creates a new operation that returns a specific value from a Collection. */
	LongAtIndexOperation(final ShelfSlot indexProvider, final ValueCell values) {
		this.indexProvider = indexProvider;
		this.values = values;
	}
	
	public final Object operate() {
		long target = 0;
		
		final int index = this.indexProvider.getChannelIndex();
		// An index beyond the list end yields 0 instead of throwing; a negative index still
		// throws.
		if (((List<?>)this.values.getValue()).size() > index) {
			// The element at the index must be a Long.
			target = ((Long)((List<?>)this.values.getValue()).get(index)).longValue();
		}
		
		return new Decimal(IntegerReconciler.reconcile(target));
	}
	
}
