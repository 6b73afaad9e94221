/*
 * Creates, for any cell, a new SortedValueSet built from the set in that row's valid column.
 */
package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.Table;
import wmt.common.framework.SortedValueSet;

final class ColumnFilterFactory implements SeriesFactory
{
    private MultiCastCircuitModuleTable table;

    ColumnFilterFactory(final MultiCastCircuitModuleTable table)
    {
        this.table = table;
    }

    @Override
    public final SortedValueSet create(final Table table, final int row, final int column)
    {
        // The parameter table shadows the field: it supplies the value, while this.table only
        // names the valid column; the column argument is ignored.
        return new SortedValueSet((SortedValueSet)table.getValue(row, this.table.valid()));
    }
}
