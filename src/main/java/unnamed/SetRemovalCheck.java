/*
 * Reports whether the collection in the cell holds anything besides the given element.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class SetRemovalCheck implements Operation2
{
    private ValueCell collection;
    private Object element;

    SetRemovalCheck(ValueCell collection, Object address)
    {
        this.collection = collection;
        this.element = address;
    }

    public Object operate()
	{
		// remove current value from map's value set and check for non-emptiness
		final Set set = new HashSet( (Collection) collection.getValue() );
		set.remove( element );
		final int remaining = set.size();
		return DisplayFlags.box( remaining > 0 );
	}
}
