/*
 * Keeps the most recent TimelinePeriod entries in insertion order, dropping the oldest ones once
 * the fixed capacity is exceeded.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

final class BoundedHistory
{
  private final int capacity;
  private final List entries = new ArrayList();
  
  public BoundedHistory(int maximumAllowed)
  {
    assert (maximumAllowed > 0);
    capacity = maximumAllowed;
  }
  
  /**
   * Appends at the tail, then trims from the head and returns how many entries were dropped; with
   * capacity 3 and 3 entries held, adding one removes the oldest and returns 1.
   */
  public final int add(TimelinePeriod target)
  {
    entries.add(target);
    
    int excess = 0;
    while (entries.size() > capacity)
    {
      excess++;
      entries.remove(0);
    }
    return excess;
  }
  
  public final TimelinePeriod get(int index)
  {
    return (index >= 0) && (index < size()) ? (TimelinePeriod)entries.get(index) : null;
  }
  
  public final List subList(int endIndex, int tail)
  {
    return new ArrayList(entries.subList(0, tail + 1));
  }
  
  public final int size()
  {
    return entries.size();
  }
  
  public final void clear()
  {
    entries.clear();
  }
  
  public final int getCapacity()
  {
    return capacity;
  }
}
