/*
 * Wraps a copied list of items as a Combinable that is always valid; combining concatenates the
 * lists of all the given sets in order.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.Guards;

public final class ListItemSet
  implements Combinable
{
  private ArrayList list = null;
  public static final ItemFactory factory = new NullFactory2();
  
  public ListItemSet(List source)
  {
    Guards.requireNonNull(source);
    list = new ArrayList(source);
  }
  
  public final boolean isValid()
  {
    return true;
  }
  
  public final Combinable combine(Combinable[] list)
  {
    // An empty array gives null and a single element is returned as is, without copying; every
    // element must be a ListItemSet or the cast fails.
    int length = list.length;
    if (length < 1) {
      return null;
    }
    if (length < 2) {
      return list[0];
    }
    ArrayList largest = new ArrayList();
    for (int i = 0; i < length; i++)
    {
      ListItemSet n = (ListItemSet)list[i];
      largest.addAll(n.list);
    }
    return new ListItemSet(largest);
  }
  
  public final List getList()
  {
    ArrayList result = new ArrayList();
    result.addAll(list);
    return result;
  }
  
  public final void setList(List source)
  {
    list.clear();
    list.addAll(source);
  }
}
