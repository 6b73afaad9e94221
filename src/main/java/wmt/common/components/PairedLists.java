/*
 * Two lists held side by side as a Combinable. They are copied on the way in and on the way out,
 * so changes to a caller's lists do not reach the held ones; the elements themselves are shared.
 * combine merges several instances by appending all first lists together and all second lists
 * together, in array order.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;

public final class PairedLists implements Combinable {
  
  private ArrayList firstList = null;
  
  private ArrayList secondList = null;
  
  public static final ItemFactory DEFAULT;
  
  static {
    DEFAULT = new NullFactory();
  }

  public PairedLists(List first, List second) {
    Checks.requireNonNull(first);
    Checks.requireNonNull(second);
    this.firstList  = new ArrayList(first);
    this.secondList = new ArrayList(second);
  }
  
  /**
   * Always true, so this type never reports itself as unusable.
   */
  public final boolean isValid() { return true; }
  
  /**
   * Works on the given array, not on this instance. An empty array returns null, and a single
   * element is returned as is, not copied. Every element must be a PairedLists or a
   * ClassCastException follows. Example: ([a],[x]) and ([b],[y]) give ([a,b],[x,y]).
   */
  public final Combinable combine(Combinable[] items) {
    int count = items.length;
    if (count < 1)
      return null;
    if (count < 2)
      return items[0];
    PairedLists paired = (PairedLists) items[0];
    ArrayList first = new ArrayList();
    ArrayList second = new ArrayList();
    List tmp1 = new ArrayList();
    List tmp2 = new ArrayList();
    first.addAll(paired.firstList);
    second.addAll(paired.secondList);
    for (int i = 1; i < count; i++) {
      paired = (PairedLists) items[i];
      first.addAll(paired.firstList);
      second.addAll(paired.secondList);
    }
    return new PairedLists(first, second);
  }
  
  public final List getFirst() {
    ArrayList list = new ArrayList();
    list.addAll(this.firstList);
    return list;
  }
  
  public final List getSecond() {
    ArrayList list = new ArrayList();
    list.addAll(this.secondList);
    return list;
  }
  
}
