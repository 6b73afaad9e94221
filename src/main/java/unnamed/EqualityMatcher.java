/*
 * Converter whose invoke returns, boxed through DisplayFlags, whether the stored value equals the
 * argument; convert returns null for any input.
 */
package unnamed;

import portal.publishers.ValueConverter;

public final class EqualityMatcher
    implements ValueConverter
{
    public EqualityMatcher(Object obj)
    {
        value = obj;
    }

    public final Object convert(Object obj)
    {
        return null;
    }

    public final Object invoke(Object obj)
    {
        return DisplayFlags.box(value.equals(obj));
    }

    private final Object value;
}
