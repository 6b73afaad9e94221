/*
 * Accepts a multicast circuit table row only when the set in its valid column is empty.
 */
package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.MutableTable;
import wmt.common.framework.SortedValueSet;

final class ValidityFilter implements ObjectFilter
{
    private MultiCastCircuitModuleTable table;

    ValidityFilter(final MultiCastCircuitModuleTable table)
    {
        this.table = table;
    }

    public final boolean applies(final Object value)
    {
        final MutableTable mutableTable = (MutableTable)value;
        // Each row must carry a set in the valid column, since isEmpty is called on it directly.
        return ((SortedValueSet)mutableTable.getValue2(table.valid())).isEmpty();
    }
}
