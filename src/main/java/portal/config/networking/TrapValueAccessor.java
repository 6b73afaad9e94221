/*
 * Reads and writes the numeric half of a trap destination's packed elementManagerAddress cell as a
 * Decimal. assign keeps the stored address and repacks it with the new number's intValue. For
 * example, a cell holding loopback and 162 that is assigned 1162 is rewritten as loopback with
 * 1162, and instantiate then returns 1162.
 */
package portal.config.networking;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.StoredValue;

final class TrapValueAccessor implements Instantiator
{
    private TrapDestinationsColumns columns;

    TrapValueAccessor(final TrapDestinationsColumns columns) {
        this.columns = columns;
    }

    @Override
    public final boolean assign(final MutableTable t, final Object o) {
        final Decimal decimal = (Decimal)o;
        final MutableTable mutableTable = t;
        final TrapValueAccessor trapValueAccessor = this;
        final StoredValue storedValue = new StoredValue(((ByteArrayKey)mutableTable.getValue2(trapValueAccessor.columns.elementManagerAddress())).getBytes());
        return mutableTable.set(trapValueAccessor.columns.elementManagerAddress(), new ByteArrayKey(new StoredValue(storedValue.getData(), decimal.intValue()).toBytes()));
    }

    @Override
    public final Object instantiate(final MutableTable t) {
        return new Decimal(new StoredValue(((ByteArrayKey)t.getValue2(this.columns.elementManagerAddress())).getBytes()).getValue());
    }
}
