/*
 * Builds, from the rows of the tag table, an index from each range member to the ports whose rows
 * contain that member.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.CollectionUtils;
import unnamed.IntegerRange;
import unnamed.NumberUtil;

/**
 * Maps every non-zero number in the ranges of a row to the set of port ids of the rows holding it.
 **/
final class GroupIndexMapBuilder implements Operation2 {

    private Table rowSource;

    GroupIndexMapBuilder(final Table rowSource) {
        this.rowSource = rowSource;
    }

    public final Object operate() {
        // Keys are boxed Integers and values are TreeSets, so the ports in each set come out in
        // natural order, and a port listed twice for one number is kept once.
        final Map<Object, SortedSet> map = new HashMap<Object, SortedSet>();
        for (int i = 0; i < rowSource.size2(); i++) {
            for (final Iterator<IntegerRange> rangeIter = ((SortedSet) rowSource.getValue(i, TagPublishers.defaultKey)).iterator(); 
            rangeIter.hasNext();) {
                for (final Iterator<Integer> portIter = rangeIter.next().iterator(); portIter.hasNext();) {
                    final int portNumber;
                    // Zero members are skipped. For example, a row for port A with members 1 to 3
                    // and a row for port B with members 0 and 2 give 1→{A}, 2→{A, B} and 3→{A}.
                    if ((portNumber = portIter.next().intValue()) != 0) {
                        ((SortedSet) CollectionUtils.putIfAbsent(map, NumberUtil.boxInt(portNumber), new TreeSet())).add(rowSource.getValue(i,
                                EthernetPortPublishers.portColumn));
                    }
                }
            }
        }
        return map;
    }

}
