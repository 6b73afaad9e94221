/*
 * Shows a Decimal column as a boolean: instantiate reads true when the column is nonzero, and
 * assign writes the configured value on true or zero on false.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import unnamed.Decimal;
import unnamed.DisplayFlags;

public final class ZeroGatedSetter implements Instantiator
{
    private final Checkable threshold;
    private final Decimal value;
    
    public ZeroGatedSetter(final Checkable col, final Decimal value) {
        this.threshold = col;
        this.value = value;
    }
    
    @Override
    public boolean assign(final MutableTable table, final Object set) {
        final Boolean set2 = (Boolean)set;
        final MutableTable row = table;
        final ZeroGatedSetter data = this;
        final int intValue = ((Decimal)row.getValue(data.threshold)).intValue();
        // True over a nonzero value keeps it and returns false, e.g. a column holding 5 with value
        // 3 stays 5; only a zero column takes the configured value.
        if (set2) {
            if (intValue == 0) {
                return row.set(data.threshold, data.value);
            }
        }
        else {
            // False always writes zero, whatever the column held.
            return row.set(data.threshold, Decimal.ZERO);
        }
        return false;
    }
    
    @Override
    public Object instantiate(final MutableTable table) {
        return DisplayFlags.box(((Decimal)table.getValue(this.threshold)).intValue() != 0);
    }
}
