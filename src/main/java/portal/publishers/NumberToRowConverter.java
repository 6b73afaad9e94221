package portal.publishers;

import unnamed.Decimal;
import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Converts Number to Enum based on the index value of the Number.
 */
public final class NumberToRowConverter implements ValueConverter
{

    private EnumRegistry source;

    public NumberToRowConverter(EnumRegistry source)
    {
        this.source = source;
    }

    /**
     * The number is truncated by intValue, so 2.7 looks up index 2.
     */
    final public EnumBase convert(Number in)
    {
        int index = in.intValue();
        try
        {
            EnumBase value = source.lookupOrThrow(index);
            return value;
        }
        catch (Exception e)
        {
            // Any failure of the lookup, not only a missing index, falls back to the registry's
            // fallback value for that index.
            EnumBase ret = source.fallbackValue(index);
            return ret;
        }
    }

    final public Object convertBack(Object in)
    {
        EnumBase value = (EnumBase) in;
        // Reverses convert by storing the enum's index as a Decimal.
        Decimal ret = new Decimal(value.getValue());
        return ret;
    }

    /**
     * The inverse of convert: the source's number read as its enumeration value.
     */
    final public Object invoke(Object in)
    {
        return convert((Number) in);
    }

    /**
     * The enumeration value as the number sent to the source (ValueConverter.convert).
     */
    final public Object convert(Object in)
    {
        return convertBack(in);
    }
}
