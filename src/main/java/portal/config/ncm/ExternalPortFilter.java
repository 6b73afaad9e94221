/*
 * Rejects a Pair whose second element is the active column while the row in its first element
 * holds EXTERNAL there; every other pair passes.
 */
package portal.config.ncm;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

/** Filters out external port combinations. */
public final class ExternalPortFilter implements ObjectFilter
{
  /** Implements interface method. */
  public final boolean applies(Object obj)
  {
    Pair pair = (Pair) obj;
    if (NcmMappings.activeColumn.equals(pair._y))
    {
      if (((MutableTable) pair._x).getValue2(NcmMappings.activeColumn) == PortReference.EXTERNAL)
      {
        return false;
      }
    }
    return true;
  }
}
