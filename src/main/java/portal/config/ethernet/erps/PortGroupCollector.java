/*
 * Inverts the VLAN port table into a sorted map from each integer in a row's group ranges to the
 * sorted set of ports of every row covering that integer. Ports accumulate across rows, so an
 * integer named by several rows collects the union of their ports. For example, a row with ports
 * {A} covering 1 and 2 and a row with {B} covering 2 give 1→{A} and 2→{A,B}.
 */
package portal.config.ethernet.erps;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.CollectionUtils;
import unnamed.IntegerRange;
import unnamed.NumberUtil;
import unnamed.PortGroup;

final class PortGroupCollector implements Operation2
{
    private Table table;

    PortGroupCollector(final Table table) {
        this.table = table;
    }

    public final Object operate() {
        final TreeMap<Integer, Set> map = new TreeMap<Integer, Set> ();
        for (int i = 0; i < this.table.size2(); ++i) {
            final PortGroup group = (PortGroup) this.table.getValue(i, VlanPortConfig.portKey);
            for (final IntegerRange range : (SortedSet<IntegerRange>) this.table.getValue(i, VlanPortConfig.groupKey)) {
                for (final Iterator values = range.iterator(); values.hasNext();) {
                    final Integer value = (Integer) values.next();
                    final Set ports = (Set) CollectionUtils.putIfAbsent(map, NumberUtil.boxInt(value.intValue()), new TreeSet());
                    ports.addAll(group.getPorts());
                }
            }
        }
        return map;
    }
}
