/*
 * Maps a sorted set to a new TreeSet of the raw ports PortGroup derives from it; the untyped
 * overload casts its argument to SortedSet and delegates.
 */
package unnamed;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class PortSetMapper implements SetMapper, Key2
{
  public final Set map(SortedSet input)
  {
    return new TreeSet(PortGroup.getRawPorts(input));
  }

  public final boolean equals(Object o)
  {
    return ReflectionUtils.reflectionEquals(this, o);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final Object map(Object input)
  {
    return map((SortedSet) input);
  }
}
