/*
 * Collects the local port range values of every row in the source table whose remote column
 * reports connected, and merges them into one sorted list without duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.Operation2;

final class RangeValuesOperation implements Operation2 {
    private portal.publishers.Table sources;
    private MultiCastCircuitModuleTable table;

    RangeValuesOperation(ModuleTablePanel v, portal.publishers.Table n,
            MultiCastCircuitModuleTable table) {
        this.sources = n;
        this.table = table;
    }

    public final Object operate() {
        RangeValuesOperation ss = this;
        final Set sorted;
        // The TreeSet sorts and drops repeats: connected rows with ranges {3, 1} and {1, 2} give
        // [1, 2, 3]; an empty table or one with no connected rows gives an empty list.
        sorted = new TreeSet();
        for (int i = 0; i < ss.sources.size2(); ++i) {
            if (((ConnectionInfo) ss.sources.getValue(i,
                    ss.table.remote())).isConnected()) {
                sorted.addAll(((RangeSelection) ss.sources.getValue(i,
                        ss.table.localPort())).getRange().getValues());
            }
        }
        return new ArrayList(sorted);
    }
}
