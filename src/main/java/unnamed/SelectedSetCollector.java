/*
 * Collects, as a sorted set, the shelf slots of all rows whose ToggleController.attributeKey
 * column is true.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.RadioPublishedTable;
import portal.publishers.Table;

final class SelectedSetCollector implements Operation2
{
    private Table source;

    SelectedSetCollector(Table sourceTable)
    {
        this.source = sourceTable;
    }

    public Object operate()
	{
		final Set slots = new TreeSet();
		for ( int row=0; row < source.size2(); row++ )
		{
			// A null flag throws when unboxed, and the TreeSet needs ShelfSlot values that are
			// mutually comparable.
			if ( (Boolean) source.getValue( row, ToggleController.attributeKey ) ){
				slots.add(
						ShelfSlot.fromKey( (ObjectIdentifier2) source.getValue( row, RadioPublishedTable.instanceColumn ) ) );
			}
		}
		return slots;
	}
}
