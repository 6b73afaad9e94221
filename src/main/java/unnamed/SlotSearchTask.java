/*
 * Scans a table for the first row whose two endpoints equal the given pairs, in either order, and
 * returns that row's index boxed, or null if no row matches. Each endpoint is a BundleConnectable
 * and an IntegerRange, read from the columns that CircuitPlanner.endpoints lists.
 */
package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

/**
 * Finds the table row whose two endpoints match the given pair, in either order.
 */
public final class SlotSearchTask implements OperandRunnable {

	public final Stateful[] getOperands() {
		return new Stateful[] { null };
	}

	public final void run() {
		Integer integer;
		if ((integer = findMatchingIndex(null, null, null)) != null)
			((ChoosableTable) null).select(integer.intValue());
		
	}
	
	public static Integer findMatchingIndex(ChoosableTable table, BundleConnectable[] connectables, IntegerRange[] ranges) {
		Integer integer = null;
		
		for (int i = 0; i < table.size2(); i++){
			boolean matched = false;
			// k = 0 compares the endpoints as given, k = 1 swapped
			for (int k = 0; k < 2; k++){
				boolean allEqual = true;
				// For k = 1, (k + l) % 2 maps endpoint 0 to connectables[1] and ranges[1], and
				// endpoint 1 to index 0.
				for (int l = 0; l < 2; l++)
					allEqual = allEqual && ((BundleConnectable) table.getValue(i, CircuitPlanner.endpoints[l].first)).equals(connectables[(k + l) % 2]) && ((IntegerRange) table.getValue(i, CircuitPlanner.endpoints[l].second)).equals(ranges[(k + l) % 2]);

				if (allEqual){
					matched = true;
					break;
				}
			}
			
			if (matched){
				return NumberUtil.boxInt(i);
			}
		}
		return integer;
	}
	
}
