/*
 * Reads and writes the address half of a trap destination's packed elementManagerAddress cell.
 * instantiate decodes the cell's bytes and returns the address. assign decodes the current bytes,
 * keeps their numeric part, repacks that part with the new address and returns the result of set.
 * TrapValueAccessor edits the numeric half of the same cell in the same way.
 */
package portal.config.networking;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import unnamed.ByteArrayKey;
import unnamed.IpAddress;
import unnamed.StoredValue;

final class TrapAddressAccessor implements Instantiator
{
    private TrapDestinationsColumns columns;

    TrapAddressAccessor(final TrapDestinationsColumns columns) {
        this.columns = columns;
    }

    @Override
    public final boolean assign(final MutableTable t, final Object element) {
        final IpAddress ipAddress = (IpAddress)element;
        final MutableTable mutableTable = t;
        final TrapAddressAccessor trapAddressAccessor = this;
        final StoredValue storedValue = new StoredValue(((ByteArrayKey)mutableTable.getValue2(trapAddressAccessor.columns.elementManagerAddress())).getBytes());
        return mutableTable.set(trapAddressAccessor.columns.elementManagerAddress(), new ByteArrayKey(new StoredValue(ipAddress, storedValue.getValue()).toBytes()));
    }

    @Override
    public final Object instantiate(final MutableTable t) {
        return new StoredValue((ByteArrayKey)t.getValue2(this.columns.elementManagerAddress())).getData();
    }
}
