/*
 * Lists the distinct cable filters of all table rows whose capacity equals the capacity cell and
 * whose modulation is none or equals the modulation cell. When the set cell contains the scope's
 * framework context, the NONE filter is added as well. The result is a list in the TreeSet's
 * sorted order, with no duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.CapacityType;
import syviza.definition.IfCableFilter;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

final class MatchingSetCollector implements Operation2 {
    private Table table;
    private ValueCell capacityCell;
    private ValueCell modulationCell;
    private ValueCell setCell;
    private Scope scope;

    MatchingSetCollector(final Table table, final ValueCell capacityCell, final ValueCell modulationCell,
            final ValueCell setCell, final Scope scope) {
        this.table = table;
        this.capacityCell = capacityCell;
        this.modulationCell = modulationCell;
        this.setCell = setCell;
        this.scope = scope;
    }

    public Object operate() {
        final TreeSet set;
        set = new TreeSet();
        for (int i = 0; i < table.size2(); i++) {
            final CapacityType capacity;
            final ModulationType modulation;
            capacity = (CapacityType)capacityCell.getValue();
            modulation = (ModulationType)modulationCell.getValue();
            if (capacityMatches(table, i, capacity, modulation)) {
                set.add((IfCableFilter)table.getValue(i, MibDefinitions.ifCableKey));
            }
        }
        if (((Set)setCell.getValue()).contains(scope.getFramework())) {
            set.add(IfCableFilter.NONE);
        }
        // Copying the sorted set into a new list keeps its order.
        return new ArrayList(set);
    }

    private static boolean capacityMatches(final Table table, final int row, final CapacityType capacity,
            final ModulationType modulation) {
        final ModulationType active;
        boolean flag;
        active = (ModulationType)table.getValue(row, MibDefinitions.modulationTypeKey);
        flag = ((CapacityType)table.getValue(row, MibDefinitions.capacityTypeKey)).equals(capacity);
        // A row with modulation none matches any modulation, so capacity alone decides it; for
        // example, a row of the wanted capacity with modulation none is kept.
        flag = flag && (active == ModulationType.none || active.equals(modulation));
        return flag;
    }
}
