/*
 * Match rule on the valueKey column. Two rows match when their values are equal, with two nulls
 * counting as equal. A single row matches only when its value is null, and the no-argument form
 * always matches.
 */
package portal.config.ethernet.erps;

import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;

import unnamed.Checks;
import unnamed.MatchPredicate;

public final class ValueEqualityRule implements MatchPredicate
{
  public final boolean matches()                              { return true;}
  public final boolean matches(RowValues first, RowValues second)
  {
    Object pair1 = first.getValue2(RadioPublishedTable.valueKey);
    Object pair2 = second.getValue2(RadioPublishedTable.valueKey);
    return (Checks.equalsNullSafe(pair1, pair2));
  }

  public final boolean matches(RowValues row)
  {
    if (row.getValue2(RadioPublishedTable.valueKey) == null) {
      return true;
    }
    return false;
  }
}
