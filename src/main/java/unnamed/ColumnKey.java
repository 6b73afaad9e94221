/*
 * Key built from an extra value and a varargs array of Checkable columns; equals and hashCode both
 * delegate to ReflectionUtils.
 */
package unnamed;

import portal.publishers.Checkable;

public final class ColumnKey
  extends EmptyMarker
  implements Expression2
{
    private final Checkable[] _columns;
    private final Object _extra;
    
    public ColumnKey(Object extra, Checkable... columns)
    {
      _extra = extra;
      // The varargs array is kept as passed, not copied.
      _columns = columns;
    }
    
    public final boolean equals(Object paramObject)
    {
        return ReflectionUtils.reflectionEquals(this, paramObject);
    }
    
    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
