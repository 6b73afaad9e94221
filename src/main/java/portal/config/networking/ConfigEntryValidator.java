/*
 * Accepts a table row only when the first component of its instance index is a slot from 1 to 10,
 * its entry name is non-empty, and both address columns hold IpAddress values that are not all
 * zeros together.
 */
package portal.config.networking;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import portal.publishers.Table;

import unnamed.IpAddress;
import unnamed.ObjectIdentifier2;

import syviza.definition.MibDefinitions;

final class ConfigEntryValidator implements RowFilter {
    public final boolean applies(MutableTable mutableTable) {
        boolean z = false;
        int slot = ((ObjectIdentifier2) mutableTable.getValue2(Table.INSTANCE_COLUMN)).getInt(0);
        // Slots outside 1..10, such as 0 or 11, skip every other check and leave z false.
        if (slot >= 1 && slot <= 10) {
            if (mutableTable.getValue2(MibDefinitions.entryName).toString().length() == 0) {
                z = false;
            } else {
                Object value2 = mutableTable.getValue2(MibDefinitions.firstAddress);
                Object value22 = mutableTable.getValue2(MibDefinitions.secondAddress);
                if (value2 instanceof IpAddress) {
                    if (value22 instanceof IpAddress) {
                        // One all-zero address still passes if the other is not all zeros; a value
                        // that is not an IpAddress in either column rejects the row.
                        if (!(((IpAddress) value2).isAllZeros() && ((IpAddress) value22).isAllZeros())) {
                            z = true;
                        }
                    }
                }
            }
        }
        return z;
    }
}
