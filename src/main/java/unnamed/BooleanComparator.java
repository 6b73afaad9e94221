/*
 * Orders Booleans with false before true and equal values giving 0; the owner argument is not
 * kept.
 */
package unnamed;

import java.util.Comparator;

final class BooleanComparator implements Comparator
{
  BooleanComparator(LabelledFieldItem owner)
  {
  }

  @Override
  public final int compare(Object o1, Object o2)
  {
    Boolean first = (Boolean)o1;
    Boolean second = (Boolean)o2;
    if (first.equals(second)) return 0;
    if (first.booleanValue()) return 1;
    return -1;
  }
}
