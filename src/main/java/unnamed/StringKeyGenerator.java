/*
 * Uses the given string as the key unchanged and ignores the interface type; equality and hash
 * code are computed reflectively.
 */
package unnamed;

public final class StringKeyGenerator implements KeyGenerator, Expression2
{

    public final Object generateKey(InterfaceType type, String key)
    {
        return key;
    }

    public final boolean equals(Object other)
    {
        return ReflectionUtils.reflectionEquals(this, other);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
