package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import syviza.definition.AttributeKeys;

final class NonZeroFilter implements RowFilter
{
    public final boolean applies(final MutableTable table)
    {
        final boolean applies;

        // Keeps only rows whose FILTER_KEY value is non-zero.
        if (((Decimal)table.getValue2(AttributeKeys.FILTER_KEY)).intValue() != 0)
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
