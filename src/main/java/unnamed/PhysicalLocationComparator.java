/*
 * Orders LogicalComponent2 objects by the natural order of their primary physical locations. The
 * builder passed to the constructor is not kept.
 */
package unnamed;

import java.util.Comparator;

import wmt.common.framework.LogicalComponent2;

final class PhysicalLocationComparator
  implements Comparator
{
  PhysicalLocationComparator(ArrangementBuilder builder)
  {
  }

  public final int compare(Object o1, Object o2)
  {
    LogicalComponent2 first = (LogicalComponent2)o1;
    LogicalComponent2 second = (LogicalComponent2)o2;
    return first.getPrimaryPhysicalLocation().compareTo(second.getPrimaryPhysicalLocation());
  }
}
