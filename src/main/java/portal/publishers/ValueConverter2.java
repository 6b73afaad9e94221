/*
 * Converts between numbers and enum entries of a single registry: decode and invoke turn a number
 * into an entry, and convert turns an entry back into a Decimal of its value.
 */
package portal.publishers;

import unnamed.UnsupportedMibEncodingException;
import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.Decimal;

public final class ValueConverter2
        implements ValueConverter {
    private EnumRegistry lookup;

    public ValueConverter2(EnumRegistry lookup) {
        this.lookup = lookup;
    }

    /**
     * Null maps to the fallback for -1. A number with no entry maps to the fallback for its int
     * value; for example, an unknown 7 gives fallbackValue(7).
     */
    private EnumBase lookupEntry(Number value) {
        if (value == null) {
            return this.lookup.fallbackValue(-1);
        }
        int n = value.intValue();
        try {
            EnumBase enumBase = this.lookup.lookupOrThrow(n);
            return enumBase;
        } catch (UnsupportedMibEncodingException unsupportedMibEncodingException) {
            return this.lookup.fallbackValue(n);
        }
    }

    /**
     * The input must be an EnumBase, or the cast fails.
     */
    public final Object convert(Object object) {
        EnumBase enumBase = (EnumBase) object;
        return new Decimal(enumBase.getValue());
    }

    public final Object invoke(Object object) {
        return decode(object);
    }

    public final Object decode(Object object) {
        return this.lookupEntry((Number) object);
    }
}
