/*
 * Row filter that reads each row's capacity attribute as a Decimal and compares it as an int.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import syviza.definition.AttributeKeys;

final class NonZeroFilter implements RowFilter
{
    /**
     * A missing capacity value makes the cast or the intValue call throw rather than reject the
     * row.
     */
    public final boolean applies(final MutableTable table)
    {
        final boolean applies;

        // Keeps only rows whose capacity is non-zero.
        if (((Decimal)table.getValue2(AttributeKeys.capacityDef)).intValue() != 0)
        {
            applies = true;
        }
        else
        {
            applies = false;
        }

        return applies;
    }
}
