/*
 * Instantiator whose value depends on the table's expression. instantiate casts that value to
 * Decimal and returns the localized zero-status text when its intValue is 0, and the non-zero text
 * otherwise. assign always returns false.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

final class StatusLabelProvider
    implements Instantiator
{
    public final boolean assign(MutableTable table, Object obj)
    {
        return false;
    }

    public final Object instantiate(MutableTable table)
    {
        if(((Decimal)table.getExpression().getValue()).intValue() == 0)
            return Messages.STATUS_ZERO.format(new String[0]);
        else
            return Messages.STATUS_NONZERO.format(new String[0]);
    }

    StatusLabelProvider(MappingPanel panel)
    {
    }
}
