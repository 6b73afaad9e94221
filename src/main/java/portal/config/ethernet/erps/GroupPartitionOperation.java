package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.config.ethernet.erps.CePortAndChannelTable.PortKeyTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.CollectionComparator;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.ShelfSlot;
import unnamed.TreeRoleBinding;

/**
 * An operation that partitions the ports into sets of PortGroups: one set with a
 * single PortGroup for each free port, and one set for each existing group list,
 * where the selected ports are replaced by a single L1LA PortGroup.
 */
final class GroupPartitionOperation implements Operation2
{
	private ValueCell groupLists;
	private ValueCell selectedPorts;
	private PortKeyTable portKeyTable;
	private ValueCell portNames;
	private ValueCell groupFilterSource;
	
				// ****************************
				// Constructor
				// ****************************

	GroupPartitionOperation( ValueCell groupLists, ValueCell selectedPorts,
			PortKeyTable portKeyTable, ValueCell portNames, ValueCell groupFilterSource)
	{
		super();
		this.groupLists = groupLists;
		this.selectedPorts = selectedPorts;
		this.portKeyTable = portKeyTable;
		this.portNames = portNames;
		this.groupFilterSource = groupFilterSource;
	}

				// ****************************
				// Operation2 implementation
				// ****************************
	
	public Object operate()
	{
		TreeSet result = new TreeSet(new CollectionComparator());
		
		// Create a set of all existing ports that are part of a group
		// including L1LA ports. These ports will be ignored here since
		// they have already been assigned.
		
		Set ignoredPorts = new HashSet();
		
		for(Iterator g = ((List)groupLists.getValue()).iterator(); g.hasNext(); )
		{
			ignoredPorts.addAll((List)g.next());
		}
		
		// With any port selected, the fifth and sixth channels and the channels of the selected
		// ports count as assigned.
		if(((SortedSet)selectedPorts.getValue()).size() > 0 )
		{
			ignoredPorts.add(ShelfSlot.getSixthChannel());
			ignoredPorts.add(ShelfSlot.getFifthChannel());
			
			ignoredPorts.addAll( ProtectedChannel.collectChannels(
								(Collection) selectedPorts.getValue(), new ArrayList()));	
		}

		
		// Create a PortGroup for each remaining free port
		// in the ports node. Add each one as its own set to the result.
		
		for(int row = 0; row < portKeyTable.getRowCount(); row++)
		{
			ProtectedChannel p = (ProtectedChannel)portKeyTable.namedPort().get(row);
			
			if(ignoredPorts.contains(p) == false)
			{
				TreeSet separator = new TreeSet();
				separator.add( PortGroup.createPort( p, (Map)portNames.getValue()));	

				result.add(separator);
			}
		}

		// Convert each existing list of ports to a TreeSet
		// of PortGroups. The selected ports are replaced by
		// a single L1LA PortGroup, added only once.

		List selections = null;	
			
		TreeRoleBinding mapping = (TreeRoleBinding)groupFilterSource.getValue();
		// Built once up front so every list shares the same L1LA PortGroup instance.
		PortGroup l1la = PortGroup.createL1La((Collection)selectedPorts.getValue());
		
		// Starts true when nothing is selected, so no L1LA group is ever added in that case.
		boolean l1laInitialized = 
			((SortedSet)selectedPorts.getValue()).isEmpty();
		
		for(Iterator i = ((List)groupLists.getValue()).iterator(); i.hasNext(); )
		{
			TreeSet clean = new TreeSet();
			selections = (List)i.next();
			
			for(Iterator k = selections.iterator(); k.hasNext(); )
			{
				ShelfSlot slot = (ShelfSlot)k.next();
				
				if(((SortedSet)selectedPorts.getValue()).contains(slot))
				{
					// Only the first list holding a selected port gets the L1LA group; selected
					// ports in later lists are dropped without replacement.
					if( ! l1laInitialized )
					{
						clean.add(l1la);
						l1laInitialized = true;
					}
				}
				else
				{
					ProtectedChannel role = ProtectedChannel.fromRole(slot,mapping);
					clean.add(PortGroup.createPort(role,(Map)portNames.getValue()));
				}
			}
			result.add(clean);
		}

		// If no list held a selected port, the L1LA group is added as a set of its own.
		if( !l1laInitialized )
		{
			TreeSet clean = new TreeSet();
			clean.add(l1la);
			result.add(clean);
		}

		return new ArrayList(result);
	}

}
