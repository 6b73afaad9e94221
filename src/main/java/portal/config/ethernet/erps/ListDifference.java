/*
 * For each list of ShelfSlot values in the first cell, builds a copy that drops slots found in a
 * list of the second cell at a position after its first. It returns one result list per input
 * list, in the same order.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.ShelfSlot;

final class ListDifference implements Operation2
{
  private ValueCell first;
  private ValueCell second;

  ListDifference(ValueCell first, ValueCell second)
  {
    this.first    = first;
    this.second   = second;
  }

  public final Object operate()
  {
    ArrayList ret = new ArrayList();

    for (Iterator baseIt = ((List) first.getValue()).iterator(); baseIt.hasNext(); )
    {
      List                     baseList;
      ArrayList                result = new ArrayList();
      boolean                  addIt  = true;
      ShelfSlot                apGroup;

      for (Iterator it = (baseList = (List) baseIt.next()).iterator(); it.hasNext(); )
      {
        apGroup = (ShelfSlot) it.next();
        // The second cell's value is read again for every slot.
        for (Iterator subIt = ((List) second.getValue()).iterator(); subIt.hasNext();)
        {
          // The test is indexOf greater than zero, so a slot held only at index 0 of a second-cell
          // list is kept.
          if (((List) subIt.next()).indexOf(apGroup) > 0)
          {
            addIt = false;
            break;
          }
        }

        if (addIt)
        {
          result.add(apGroup);
        }
        // addIt is reset so that one excluded slot does not exclude the slots after it.
        addIt = true;
      }

      ret.add(result);
    }

    return ret;
  }
}
