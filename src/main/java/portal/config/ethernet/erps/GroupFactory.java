/*
 * Builds a PortGroup for a collection of ports from a lookup of port sets to group indices, a set
 * of L1LA ports, and maps of names. create tries its cases in order: a null collection gives an
 * invalid group, and a set that is already saved gives its indexed group. When L1LA ports exist, a
 * collection led by the fifth channel gives an L1LA group that wraps each saved set as its own
 * group, and a collection wholly inside the L1LA set gives a plain L1LA group. Anything else falls
 * back to makeGroup. Equality and hash code are computed reflectively over the four fields.
 */
package portal.config.ethernet.erps;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.Expression2;
import unnamed.Factory;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.ReflectionUtils;
import unnamed.ShelfSlot;

/**
 * Creates the PortGroup for a collection of ports.
 */
public final class GroupFactory implements Expression2, Factory
{
	private final SortedSet _l1la;
	private final HashMap _portsToGroup;
	private final Map _groupNames;
	private final Map _portToName;
	
	GroupFactory(SortedSet lag, HashMap lagGroups, Map groupsMap, Map portsToName)
	{
		_l1la = lag;
		_portsToGroup = lagGroups;
		_groupNames = groupsMap;
		_portToName = portsToName;
	}

	public PortGroup create( Collection ports)
	{
		PortGroup result = null;
		// The collection is copied into a set so that a list of ports can match a saved port set
		// of the same elements in any order. A null collection stays null here and is caught just
		// below.
		SortedSet set = (ports == null) ? null : new TreeSet(ports);
		Integer group = (Integer)_portsToGroup.get(set);
		
		if(ports == null)
		{
			result = PortGroup.createInvalid();
		}
		else
		if(group != null)
		{
			result = PortGroup.createGroup(group.intValue(), ports, _groupNames);
		}
		else
		if(_l1la.size() > 0 )
		{
			// Only the first port in iteration order is compared with the fifth channel.
			if(ports.size()>0
					&& ((ProtectedChannel)ports.iterator().next()).equals(ShelfSlot.getFifthChannel()))
			{
				// map each saved port set to its group
				Map singles = new HashMap();
			
				for(Iterator e = _portsToGroup.entrySet().iterator(); e.hasNext(); )
				{
					Map.Entry entry = (Map.Entry)e.next();
			
					singles.put(entry.getKey(),
					PortGroup.createGroup(((Integer)entry.getValue()).intValue(),
						(Collection)entry.getKey()));
				}
			
				result = PortGroup.createL1La(_l1la, singles);
			}
			else
			if(_l1la.containsAll(ports))
			{
				result = PortGroup.createL1La(_l1la);
			}
			else
			{
				result = makeGroup( _portsToGroup, ports);
			}
		}
		else
		{
			result = makeGroup( _portsToGroup, ports);
		}

		return result;
	}
	
	public boolean equals(Object o)
	{
		return ReflectionUtils.reflectionEquals(this, o);
	}

	public int hashCode()
	{
		return ReflectionUtils.reflectionHashCode( this);
	}
	
	public PortGroup makeGroup(HashMap lagGroups, Collection ports)
	{
		PortGroup result = null;
		
		// The collection is looked up exactly as passed, without the sorted copy that create
		// makes. A single port gives a named port group; any other size, including zero, gives an
		// invalid group.
		Integer groupIndex = (Integer)lagGroups.get(ports);
		
		if( groupIndex != null )
		{
			result = PortGroup.createGroup(groupIndex.intValue(),
				ports, _groupNames);
		}
		else
		if(ports.size() == 1 )
		{
			result = PortGroup.createPort( (ProtectedChannel)ports.iterator().
				next(), _portToName);
		}
		else
		{
			result = PortGroup.createInvalid();
		}
		return result;
	}

	/**
	 * Factory entry point, which casts its argument to a Collection.
	 */
	public Object create(Object o)
	{
		return create((Collection)o);
	}
	
}
