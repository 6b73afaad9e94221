/*
 * Builds a sorted map from each channel in any row's port group to the sorted set of integers from
 * the group ranges of every row naming that channel. A channel listed in several rows gets the
 * union. For example, channel A in a row covering {1,2} and another covering {5} maps to {1,2,5}.
 */
package portal.config.ethernet.erps;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.CollectionUtils;
import unnamed.IntegerRange;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;

final class PortMapBuilder implements Operation2
{
    private Table table;

    PortMapBuilder(final Table table) {
        this.table = table;
    }

    public final Object operate() {
        final TreeMap<ProtectedChannel, Set<Integer>> map = new TreeMap<ProtectedChannel, Set<Integer>> ();
        for (int i = 0; i < this.table.size2(); ++i) {
            final PortGroup group = (PortGroup) this.table.getValue(i, VlanPortConfig.portKey);
            for (final ProtectedChannel channel : (SortedSet<ProtectedChannel>) group.getPorts()) {
                final SortedSet ranges = (SortedSet) this.table.getValue(i, VlanPortConfig.groupKey);
                final Set values = (Set) CollectionUtils.putIfAbsent(map, channel, new TreeSet());
                values.addAll(IntegerRange.toInts(ranges));
            }
        }
        return map;
    }
}
