/*
 * Serves as a composite key made of a context id, a port group type and a connection type.
 * Equality and hashing both delegate to ReflectionUtils on the whole object, so the two stay
 * consistent for hash-based lookups.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

public final class ContextKey
    implements Expression2
{
    final ContextId _context;
    final PortGroupType _type;
    final ConnectionType _subConnectable;

    public ContextKey( final ContextId s, final PortGroupType t, final ConnectionType bundlerole )
    {
        _subConnectable = bundlerole;
        _context = s;
        _type = t;
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final boolean equals( final Object obj )
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final String toString()
    {
        // Prints the three parts in field order, separated by commas, for example "ctx,type,role".
        return (new StringBuffer()).append(_context).append(",").append(_type).append(",").append(_subConnectable).toString();
    }

}
