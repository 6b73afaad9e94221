/*
 * Orders two objects as Decimal values by their compareTo; the AlarmLevelModel argument is not
 * stored.
 */
package unnamed;

import java.util.Comparator;

/*packaged*/ final class ComparableComparator
  implements Comparator
{
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return ((Decimal)paramObject1).compareTo((Decimal)paramObject2);
  }

  ComparableComparator(AlarmLevelModel paramAlarmLevelModel)
  {
  }
}
