package portal.publishers;

import unnamed.Decimal;
import unnamed.DisplayFlags;

/**
 * Convert a Decimal value from the source to Boolean, or a Boolean to a Decimal.
 */
public final class BinaryToggle implements ValueConverter {
    private final Decimal equalValue;
    private final Decimal notEqualValue;

    /**
     * Create a binary toggle that uses 1, 2 as the TRUE and FALSE values.
     */
    public static BinaryToggle create() {
        // Here TRUE maps to 1 and FALSE maps to 2.
        return new BinaryToggle(1, 2);
    }

    /**
     * Create a binary toggle, using the supplied source as input.  Use 1, 0 as the TRUE and FALSE values.
     */
    public static ValueCell create(ValueCell source) {
        return new PublishedEncodedScalar(source, new BinaryToggle(1, 0));
    }

    /**
     * The same as create(source), under the names its callers use.
     */
    public static ValueCell wrap(ValueCell source) {
        return create(source);
    }

    public static ValueCell select(ValueCell source) {
        return create(source);
    }

    public static ValueCell toggle(ValueCell source) {
        return create(source);
    }

    public static ValueCell of(ValueCell source) {
        return create(source);
    }

    public static ValueCell from(ValueCell source) {
        return create(source);
    }

    public static ValueCell fromScalar(ValueCell source) {
        return create(source);
    }

    /**
     * Wrap the supplied source with a BooleanConverter.
     */
    public static ValueCell invert(ValueCell source) {
        return new PublishedEncodedScalar(source, new BooleanConverter());
    }

    /**
     * Initialize an instance with the given values.  The values are the ones that TRUE and FALSE map to
     * respectively.
     */
    public BinaryToggle(int equalValue, int notEqualValue) {
        this(new Decimal(equalValue), new Decimal(notEqualValue));
    }

    /**
     * Initialize an instance with the given boxed values.  The values are the ones that TRUE and FALSE map to
     * respectively.
     */
    private BinaryToggle(Decimal equalValue, Decimal notEqualValue) {
        // At least one mapping must be non-null for toBoolean to give an answer.
        assert equalValue != null || notEqualValue != null;
        this.equalValue = equalValue;
        this.notEqualValue = notEqualValue;
    }

    public final Boolean toBoolean(Decimal value) {
        assert value != null : "number is null";
        int intValue = value.intValue();
        // Only equalValue is tested when it is set. Otherwise any value different from
        // notEqualValue counts as TRUE; for example, with FALSE as 0, the value 5 reads as TRUE.
        if (equalValue != null) {
            return DisplayFlags.box(equalValue.intValue() == intValue);
        } else if (notEqualValue != null) {
            return DisplayFlags.box(notEqualValue.intValue() != intValue);
        }
        // Both mappings are null, which the constructor assertion rules out when assertions are
        // on.
        return null;
    }

    public final Decimal toDecimal(Boolean b) {
        // Encoding needs both mappings, because either Boolean must map to a value.
        if (equalValue == null || notEqualValue == null) {
            throw new UnsupportedOperationException();
        }
        // A null Boolean throws on unboxing.
        if (b) {
            return equalValue;
        }
        return notEqualValue;
    }

    public final Boolean select(Decimal value) {
        return toBoolean(value);
    }

    public final Decimal toNumber(Boolean b) {
        return toDecimal(b);
    }

    /**
     * The number that the source takes for a Boolean.
     */
    public final Object convert(Object o) {
        return encode(o);
    }

    /**
     * The Boolean that a number of the source reads as.
     */
    public final Object invoke(Object o) {
        return decode(o);
    }

    public final Object encode(Object o) {
        return toDecimal((Boolean) o);
    }

    public final Object decode(Object o) {
        return toBoolean((Decimal) o);
    }
}
