/*
 * Removes the excluded ports from each port set in the list and drops any set left empty. If any
 * ports are excluded, the fifth and sixth channels are removed as well, and the excluded ports are
 * added as one set of their own. Sets are held in a TreeSet ordered by CollectionComparator, so
 * sets it ranks as equal appear once.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.CollectionComparator;
import unnamed.ShelfSlot;

final class PortSetDifferenceOperation implements Operation2
{
	private ValueCell portSetLists;
	private ValueCell excludedPorts;
	
				// ****************************
				// Constructor
				// ****************************
	
	PortSetDifferenceOperation(ValueCell portSetLists, ValueCell excludedPorts)
	{
		super();
		this.portSetLists = portSetLists;
		this.excludedPorts= excludedPorts;
	}

				// ****************************
				// Operation2 implementation
				// ****************************
	
	public Object operate()
	{
		TreeSet result = new TreeSet(new CollectionComparator());
		
		for (Iterator i = ((List)portSetLists.getValue()).iterator();i.hasNext();)
		{
			// Each set is copied first, so removeAll leaves the source value unchanged.
			TreeSet clean = new TreeSet((SortedSet)i.next());
			clean.removeAll((Collection)excludedPorts.getValue());

			if(!((Set)excludedPorts.getValue()).isEmpty() )
			{
				clean.remove(ShelfSlot.getSixthChannel());
				clean.remove(ShelfSlot.getFifthChannel());
			}
			
			if(clean.isEmpty() == false )
				result.add(clean);
		}

		if(!((Set)excludedPorts.getValue()).isEmpty())
		{
			// Sets {1,2} and {3} with {2} excluded give {1} and {3}, plus {2} as its own set, all
			// in comparator order.
			result.add(new TreeSet((Collection)excludedPorts.getValue()));
		}

		return new ArrayList(result);
	}

}
