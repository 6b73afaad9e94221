/*
 * Filter over (row, column) pairs. It hides the LACP activity, timeout, system priority and port
 * priority columns unless the row's trunk type is LACP, and passes every other column. Both
 * constructor arguments are ignored.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import unnamed.ObjectFilter;
import unnamed.Pair;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

final class PduFilter implements ObjectFilter {

    PduFilter(PropertiesPanel owner, LacpPanel panel) {
    }

    public final boolean applies(Object obj) {
        Pair pair;
        // Columns are compared by identity with the MibDefinitions objects.
        if ((pair = (Pair)obj)._y == MibDefinitions.lacpActivity
                || pair._y == MibDefinitions.lacpTimeout
                || pair._y == MibDefinitions.lacpSystemPriority
                || pair._y == MibDefinitions.lacpPortPriority) {
            MutableTable row = (MutableTable)pair._x;
            return ((TrunkType) row.getValue2(MibDefinitions.trunkType)).equals(TrunkType.lacp);
        } else {
            return true;
        }
    }
}
