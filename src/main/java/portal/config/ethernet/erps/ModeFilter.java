/*
 * Filters (row, column) pairs. Every column passes except ARBITER_WEIGHT, which is rejected for a
 * row whose ARBITER_GROUP value is STRICT_PRIORITY, compared by reference.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import unnamed.ObjectFilter;
import unnamed.Pair;
import syviza.definition.ArbiterGroup;
import syviza.definition.MibDefinitions;

final class ModeFilter implements ObjectFilter {
    ModeFilter(EthernetConfigPanel ethernetConfigPanel) {
    }

    @Override // unnamed.ObjectFilter
    public final boolean applies(Object obj) {
        Pair pair = (Pair) obj;
        return !MibDefinitions.ARBITER_WEIGHT.equals(pair._y) || ((MutableTable) pair._x).getValue2(MibDefinitions.ARBITER_GROUP) != ArbiterGroup.STRICT_PRIORITY;
    }
}
