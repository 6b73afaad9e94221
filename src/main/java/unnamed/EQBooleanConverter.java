package unnamed;

import portal.publishers.BinaryToggle;
import portal.publishers.ValueConverter;

/**
 * Reads a number as TRUE when it equals 1 and FALSE otherwise, and writes TRUE as 1 and FALSE as
 * 2 (the two values BinaryToggle.create uses).
 */
final class EQBooleanConverter implements ValueConverter
{
    private final BinaryToggle toggle = BinaryToggle.create();

    EQBooleanConverter()
    {
    }

    public final Object convert(Object value)
    {
        return toggle.convert(value);
    }

    public final Object invoke(Object value)
    {
        return toggle.invoke(value);
    }
}
