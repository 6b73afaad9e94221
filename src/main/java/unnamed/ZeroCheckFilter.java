/*
 * Accepts a row only when its VALUE_KEY column, cast to Decimal, has int value zero; other rows
 * are rejected.
 */
package unnamed;

import portal.publishers.RowValues;
import syviza.definition.MibDefinitions;

final class ZeroCheckFilter implements ObjectFilter {

    public final boolean applies(final Object rv) {
        final RowValues r = (RowValues)rv;
        if (((Decimal)(r.getColumnValue(MibDefinitions.VALUE_KEY))).intValue() == 0
                && ((Decimal)(r.getColumnValue(MibDefinitions.VALUE_KEY))).intValue() == 0)
        {
            return true;
        }
        return false;
    }
}
