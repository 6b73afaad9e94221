/*
 * Maps a set of ports to a sorted set of groups and single ports. Each known port set that the
 * input fully contains becomes a group, and its ports count as grouped. Sets that are only partly
 * covered are recorded, but only when _l1la is non-empty. Each remaining port becomes its own
 * entry, except that the fifth channel becomes an L1LA bundle when _l1la is non-empty. For
 * example, ports {1, 2, 3} with a known group {1, 2} give that group plus port 3 on its own.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class PortGrouper implements SetMapper, Key2 {
	
	public PortGrouper(SortedSet l1la, Map groupToName, TreeRoleBinding contextTree, Map portsToGroupId, Map portToName) {
		this._l1la = l1la;
		this._groupToName = groupToName;
		this._contextTree = contextTree;
		this._portsToGroupId = portsToGroupId;
		this._portToName = portToName;
	}
	
	public final String toString() {
		return ReflectionUtils.reflectionToString(this);
	}
	
	public final SortedSet map(Set ports) {
		HashSet groups = new HashSet();
		HashSet groupedPorts = new HashSet();
		TreeSet result = new TreeSet();
		HashMap bundlesByPorts = new HashMap();
        Entry entry;
		Iterator iterator = this._portsToGroupId.entrySet().iterator();
		while (iterator.hasNext()) {
			entry = (Entry)iterator.next();
			if (((SortedSet)entry.getKey()).size() > 0) {
                PortGroup bundle;
				if (ports.containsAll((Collection)entry.getKey())) {
					// The _l1la-aware group is built only when names exist and the set holds the
					// fifth channel.
					if (this._groupToName.size() > 0 && ((SortedSet)entry.getKey()).contains(ShelfSlot.getFifthChannel())) {
						bundle = PortGroup.createGroup(((Integer)entry.getValue()).intValue(), (Collection)entry.getKey(), this._l1la, (String)this._groupToName.get(entry.getValue()));
					}
					else {
						bundle = PortGroup.createGroup(((Integer)entry.getValue()).intValue(), (Collection)entry.getKey(), (String)this._groupToName.get(entry.getValue()));
					}
					bundlesByPorts.put(entry.getKey(), bundle);
					groupedPorts.addAll((Collection)entry.getKey());
					groups.add(bundle);
				}
				else if (this._l1la.size() > 0) {
					bundlesByPorts.put(entry.getKey(), PortGroup.createGroup(((Integer)entry.getValue()).intValue(), (Collection)entry.getKey(), (String)this._groupToName.get(entry.getValue())));
				}
			}
		}
		// When the fifth channel is requested, every _l1la port counts as grouped and gets no
		// single-port entry.
		if (ports.contains(ShelfSlot.getFifthChannel())) {
			groupedPorts.addAll(this._l1la);
		}
		iterator = ports.iterator();
		while (iterator.hasNext()) {
			ShelfSlot port = (ShelfSlot)iterator.next();
			if (!groupedPorts.contains(port)) {
				if (this._l1la.size() > 0 && ShelfSlot.getFifthChannel().equals(port)) {
                    PortGroup l1laBundle;
					l1laBundle = PortGroup.createL1La(this._l1la, bundlesByPorts);
					result.add(l1laBundle);
					// Groups taken into the L1LA bundle are removed, so they appear only inside
					// it.
					groups.removeAll(l1laBundle.getGroups());
				}
				else {
					result.add(PortGroup.createPort(ProtectedChannel.fromRole(port, this._contextTree), this._portToName));
				}
			}
		}
		// The remaining groups are added last. TreeSet sorts them and drops entries its ordering
		// finds equal.
		result.addAll((Collection)groups);
		return result;
	}
	
	public final boolean equals(Object other) {
		return ReflectionUtils.reflectionEquals(this, other);
	}
	
	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}
	
	private final SortedSet _l1la;
	private final Map _groupToName;
	private final TreeRoleBinding _contextTree;
	private final Map _portsToGroupId;
	private final Map _portToName;

	/**
	 * Untyped entry point that casts its argument to a Set and delegates to the typed map.
	 */
	public final Object map(Object ports) {
		return this.map((Set)ports);
	}
}
