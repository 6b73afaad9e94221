/*
 * Returns the value cast to Set; the key is ignored.
 */
package unnamed;

import java.util.Set;

final class SetPassthrough implements ValueOperator3
{
    @Override
    public final Object toSet(final ConnectableKey connectableKey, final Object o)
    {
        return (Set)o;
    }
}
