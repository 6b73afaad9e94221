/*
 * Holds two context ids in a sorted set, so (a, b) and (b, a) give the same contents. Equality and
 * hash code are computed reflectively over the object. first returns the lowest id in the set's
 * order, and other returns the partner of a given member.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;
import wmt.common.framework.ContextId;

public final class ContextPair implements Expression2
{

    public ContextPair(ContextId first, ContextId second)
    {
        _contexts.add(first);
        _contexts.add(second);
    }

    public final boolean equals(Object other)
    {
        return ReflectionUtils.reflectionEquals(this, other);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final ContextId first()
    {
        return (ContextId) _contexts.iterator().next();
    }

    // the member of the pair that is not the given one, or null if it is not in the pair
    public final ContextId other(ContextId context)
    {
        // When both ids are equal the set holds one element, so other returns null even for that
        // member.
        if (_contexts.contains(context))
        {
            for (ContextId candidate : (Set<ContextId>) _contexts)
            {
                if (!context.equals(candidate))
                {
                    return candidate;
                }
            }
        }
        return null;
    }

    private final Set _contexts = new TreeSet<>();
}
