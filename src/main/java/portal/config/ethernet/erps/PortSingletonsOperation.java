package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import portal.config.ethernet.erps.CePortAndChannelTable.PortKeyTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.CollectionComparator;
import unnamed.ShelfSlot;

/**
 * Creates a set with a single port for each port that is not part of an excluded
 * group (or for every port when excluded ports are included), plus a set for each
 * excluded group.
 */
final class PortSingletonsOperation implements Operation2
{
	private ValueCell excludedGroups;
	private PortKeyTable  portKeyTable;
	private boolean includeExcluded;

	PortSingletonsOperation(ValueCell excludedGroups, PortKeyTable portKeyTable, boolean includeExcluded)
	{
		super();
		this.excludedGroups = excludedGroups;
		this.portKeyTable = portKeyTable;
		this.includeExcluded = includeExcluded;
	}

	public Object operate()
	{
		TreeSet dividers = new TreeSet( new CollectionComparator());
		
		Set exclusions = new HashSet();
		
		for(Iterator e = ((List)excludedGroups.getValue()).iterator();e.hasNext();)
		{
			exclusions.addAll((List)e.next());
		}

		for(int row = 0; row < portKeyTable.getRowCount(); row++)
		{
			ShelfSlot port = (ShelfSlot)portKeyTable.port().get(row);
			// With includeExcluded set, an excluded port also gets its own single-port set besides
			// its group set.
			if(exclusions.contains(port) == false || includeExcluded )
			{
				TreeSet thissLag = new TreeSet();
				thissLag.add(port);
				dividers.add(thissLag);
			}
		}
		
		for(Iterator e = ((List)excludedGroups.getValue()).iterator();e.hasNext();)
		{
			TreeSet fixed = new TreeSet((List)e.next());
			// Groups equal under CollectionComparator to an existing set are merged into it.
			dividers.add(fixed);
		}
		
		return new ArrayList(dividers);
	}

}
