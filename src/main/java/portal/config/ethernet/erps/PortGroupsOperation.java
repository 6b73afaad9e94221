/*
 * Builds the sorted list of PortGroups for the ports. It makes one indexed group for each
 * non-empty port set in the by-index map and one single-port group for each table port that is
 * neither covered nor tied to the primary-ports value. It adds an L1LA group of the selected ports
 * when L1LA is disabled or no group holds all of them. When ports are selected, a fifth channel
 * inside a group stands for them. The result goes through a TreeSet, so groups that order as equal
 * appear once.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.config.ethernet.erps.CePortAndChannelTable.PortKeyTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.ShelfSlot;
import unnamed.TreeRoleBinding;

final class PortGroupsOperation implements Operation2
{
	private ValueCell ports;
	private ValueCell groupsByIndex;
	private ValueCell groupFilter;
	private ValueCell groupNames;
	private PortKeyTable  portKeyTable;
	private ValueCell primaryPorts;
	private ValueCell portNames;
	private boolean l1LaEnabled;

	PortGroupsOperation(ValueCell ports, ValueCell groupsByIndex, ValueCell groupFilter, ValueCell groupNames,
						PortKeyTable portKeyTable, ValueCell primaryPorts, ValueCell portNames,
						boolean l1LaEnabled)
	{
		super();
		this.ports         = ports;
		this.groupsByIndex = groupsByIndex;
		this.groupFilter   = groupFilter;
		this.groupNames    = groupNames;
		this.portKeyTable  = portKeyTable;
		this.primaryPorts  = primaryPorts;
		this.portNames     = portNames;
		this.l1LaEnabled   = l1LaEnabled;
	}

	public Object operate()
	{
		Map.Entry portGroupEntry;
		TreeSet result = new TreeSet();

		Set matchedPorts = new HashSet();       //all ports already covered by a group
		// With ports selected, the fifth and sixth channels count as covered, so neither gets a
		// single-port group.
		if( ((Set)ports.getValue()).size() > 0 )
		{
			matchedPorts.add(ShelfSlot.getSixthChannel());
			matchedPorts.add(ShelfSlot.getFifthChannel());
			matchedPorts.addAll((Set)ports.getValue());
		}

		boolean hasLag = false;

		//
		// Create a group for each non-empty port set by group index.
		for(Iterator ie = ((Map)groupsByIndex.getValue()).entrySet().iterator(); ie.hasNext(); )
		{                                                  
			portGroupEntry = (Map.Entry)ie.next();
			
			if(((Set)portGroupEntry.getValue()).size() > 0 )                       // ignore empty port sets
			{
				// hasLag becomes true once any non-empty group contains every selected port. With
				// no ports selected, containsAll of the empty set is true, so the first non-empty
				// group sets it.
				hasLag = hasLag
						 || ((Set)portGroupEntry.getValue()).containsAll((Set)ports.getValue());

				// Group members count as covered, so the loop over table rows skips them.
				matchedPorts.addAll((Set)portGroupEntry.getValue());
				
				int key = ((Integer)portGroupEntry.getKey()).intValue();

				Set v = (Set)portGroupEntry.getValue();
				Set s = (Set)ports.getValue();

				Set roleList = null;
				
				// Replace the 5th channel with the selected ports.
				if( s.isEmpty() ) roleList = v;
				else
				{
					TreeSet roles = new TreeSet();  
					roles.addAll(v);

					// A group {fifth, A} with selected ports {B, C} becomes {A, B, C}. A group
					// without the fifth channel keeps its own members.
					if( v.contains(ShelfSlot.getFifthChannel()) )
					{
						roles.remove(ShelfSlot.getFifthChannel());  
						roles.addAll(s);
					}
					roleList = roles;
				}
		
				// The roles are mapped through the group filter binding into a fresh HashSet
				// before the group takes its name from groupNames.
				result.add( PortGroup.createGroup(key,ProtectedChannel.collectRoles(roleList,
									(TreeRoleBinding)groupFilter.getValue(),new HashSet()),
									(Map)groupNames.getValue()));
			}
		}

		// Add a single port group for each remaining port.
		for(int row = 0; row < portKeyTable.getRowCount(); row++ )
		{
			ProtectedChannel port = (ProtectedChannel)portKeyTable.namedPort().get(row);
			
			// The comparison with the primary-ports value is by reference, not by equals.
			if(port.getSecondary().getPrimary() != primaryPorts.getValue() &&
							!matchedPorts.contains(port))
			{
				result.add( PortGroup.createPort(port,(Map)portNames.getValue()));
			}
		}

		if(!l1LaEnabled || !hasLag )
		{
			if(((Set)ports.getValue()).size() > 0 )
			{
				result.add( PortGroup.createL1La((Set)ProtectedChannel.collectRoles(
							(Collection)ports.getValue(),
							(TreeRoleBinding)groupFilter.getValue(),new HashSet())));
			}
		}
		
		return new ArrayList(result);
	}
}
