/*
 * Reducer returning a new list of those elements of the first list that the second also contains,
 * keeping the first list's order and duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.MessageLevel;

final class ListIntersection
implements BinaryReducer
{
  private ListIntersection(byte aMarker)
  {
  }


  /**
   * Both data arguments must be Lists, or the casts throw.
   */
  public final Object combine(MessageLevel aBag, Object aDataA, Object aDataB)
  {
    List listA = (List)aDataA;
    List listB = (List)aDataB;

    List intersection = new ArrayList(listA);
    intersection.retainAll(listB);
    return intersection;
  }

  ListIntersection()
  {
    this((byte) 0);
  }
}
