package unnamed;

import java.util.Comparator;

import wmt.common.framework.LogicalComponent2;

/**
 * Orders components by their primary physical location; the builder argument is not used.
 */
final class PhysicalLocationComparator
  implements Comparator
{
  PhysicalLocationComparator(ArrangementBuilder arrangementbuilder)
  {
  }

  public final int compare(Object obj, Object obj1)
  {
    LogicalComponent2 logicalcomponent2 = (LogicalComponent2)obj;
    LogicalComponent2 logicalcomponent2_1 = (LogicalComponent2)obj1;
    LogicalComponent2 logicalcomponent2_2 = logicalcomponent2;
    // Throws if either location is null.
    return logicalcomponent2.getPrimaryPhysicalLocation().compareTo(logicalcomponent2_1.getPrimaryPhysicalLocation());
  }
}
