/*
 * Evaluates to the Decimal stored under a fixed name in the given map, or null when the name is
 * absent. Equality and hashing both delegate to ReflectionUtils on the whole object.
 */
package unnamed;

import java.util.Map;

final class NamedValueReference
    implements Expression, Expression2
{

    public NamedValueReference( final String s )
    {
        _value = s;
    }

    public final Decimal evaluate( final Map bundle )
    {
        return (Decimal)bundle.get(_value);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final boolean equals( final Object obj )
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    private final String _value;
}
