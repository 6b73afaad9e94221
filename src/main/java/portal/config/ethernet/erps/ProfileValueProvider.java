package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import unnamed.Decimal;
import syviza.definition.ObjectDef;

/**
 * ProfileValueProvider reads a numeric column from a row and maps it through
 * LacpStateIcon (the LACP state flags).
 */
final class ProfileValueProvider implements Instantiator {
    /**
     * The object definition names the column whose numeric value is read.
     */
    ProfileValueProvider(final ObjectDef instantiator) {
        key = instantiator;
    }

    // assignment is not supported
    public boolean assign(final MutableTable table, final Object value) {
        return false;
    }

    // a missing value is treated as zero
    public Object instantiate(final MutableTable port) {
        // The integer is passed to LacpStateIcon.typesForMask as a mask; a missing value gives
        // mask 0.
        final Decimal value = (Decimal) port.getValue2(key);
        final int key_index = value != null ? value.intValue() : 0;
        return LacpStateIcon.typesForMask(key_index);
    }

    // fields --------------------------------------------------------
    private final ObjectDef key;
}
