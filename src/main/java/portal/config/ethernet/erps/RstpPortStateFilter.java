package portal.config.ethernet.erps;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.MibDefinitions;

/**
 * Decides which cells of the RSTP port status table can be edited; each cell comes as a pair of
 * row and column. The status columns are read-only: only the port setting of a real port row can
 * be changed, never that of a placeholder (fake) row.
 */
final class RstpPortStateFilter implements ObjectFilter
{
    private final CeRstpConfigTable.CeRstpConfigAndStatusTable table;

    RstpPortStateFilter(final RstpStatusPanel panel, final CeRstpConfigTable.CeRstpConfigAndStatusTable table)
    {
        this.table = table;
    }

    public final boolean applies(final Object value)
    {
        final Pair cell = (Pair) value;
        if (!MibDefinitions.PORT_SETTING.equals(cell._y))
        {
            return false;
        }
        final MutableTable row = (MutableTable) cell._x;
        return row != null && !Boolean.TRUE.equals(row.getValue2(this.table.fake()));
    }
}
