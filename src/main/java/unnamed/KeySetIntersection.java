/*
 * Returns, in sorted order, the keys present in both of two map-valued cells.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class KeySetIntersection implements portal.publishers.Operation2
{
	private portal.publishers.ValueCell left;
	private portal.publishers.ValueCell right;
	
	KeySetIntersection(portal.publishers.ValueCell left, portal.publishers.ValueCell right)
	{
		this.left = left;
		this.right = right;
	}

	public Object operate()
	{
		// Copied into a TreeSet so that retainAll does not remove entries from the left map
		// through its key-set view. The keys must be mutually comparable.
		Set leftKeys = new TreeSet(((Map)this.left.getValue()).keySet());
		Set rightKeys = ((Map)this.right.getValue()).keySet();
		
		leftKeys.retainAll(rightKeys);
		
		return new ArrayList(leftKeys);
	}
}
