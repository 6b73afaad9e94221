/*
 * Decides, for a pair of table row and column, whether a multicast circuit table cell passes; rows
 * whose direction value is NONE never pass.
 */
package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.MutableTable;

final class CircuitDirectionFilter implements ObjectFilter
{
    private MultiCastCircuitModuleTable table;

    CircuitDirectionFilter(final MultiCastCircuitModuleTable table)
    {
        this.table = table;
    }

    public final boolean applies(final Object value)
    {
        final Pair pair = (Pair)value;
        final MutableTable mutableTable = (MutableTable)pair._x;
        final Object connectionDirection = mutableTable.getValue2(table.direction());
        // Otherwise the name column always passes, the direction column needs the row's
        // direction-modifiable flag, and any other column needs a remote connectable that is not a
        // primary circuit.
        return !ConnectionDirection.NONE.equals(connectionDirection) && (table.name().equals(pair._y) || ((table.direction().equals(pair._y) && (Boolean)mutableTable.getValue2(table.directionModifyable())) || (!table.direction().equals(pair._y) && !CircuitConfigView.isPrimaryCircuit(((ConnectionInfo)mutableTable.getValue2(table.remote())).getConnectable()))));
    }
}
