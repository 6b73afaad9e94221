package portal.publishers;

import unnamed.Decimal;
import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.UnsupportedMibEncodingException;

/**
 * Converts between the number that the source holds and the entry of an enum registry with that
 * code; a number the registry does not know gives its fallback entry.
 */
final class IntegerIndexConverter implements ValueConverter {
    private final EnumRegistry registry;

    IntegerIndexConverter(EnumRegistry registry) {
        this.registry = registry;
    }

    public final Object invoke(Object value) {
        int code = ((Decimal) value).intValue();
        try {
            return registry.lookupOrThrow(code);
        } catch (UnsupportedMibEncodingException e) {
            return registry.fallbackValue(code);
        }
    }

    public final Object convert(Object value) {
        return new Decimal(((EnumBase) value).getCode());
    }
}
