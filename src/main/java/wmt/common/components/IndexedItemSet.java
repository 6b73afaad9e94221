/*
 * Holds UsageStats by integer index, together with an enabled flag that isValid reports; combine
 * builds a new set whose entry at each index is UsageStats.aggregate over the given sets at that
 * index.
 */
package wmt.common.components;

import java.util.HashMap;
import java.util.Map;

import unnamed.NumberUtil;
import unnamed.ShelfSlot;

public final class IndexedItemSet
  implements Combinable
{
  private Map items = new HashMap();
  private boolean enabled = true;
  
  public final UsageStats getItem(int index)
  {
    return (UsageStats)items.get(NumberUtil.boxInt(index));
  }
  
  public final UsageStats getItemFor(ShelfSlot sensor)
  {
    return (UsageStats)items.get(NumberUtil.boxInt(sensor.getIndex2()));
  }
  
  public final void setItem(int index, UsageStats data)
  {
    items.put(NumberUtil.boxInt(index), data);
  }
  
  public final boolean isValid()
  {
    return enabled;
  }
  
  public final Combinable combine(Combinable[] list)
  {
    IndexedItemSet result = new IndexedItemSet();
    
    // Indices run from 0 to this set's entry count minus one, so with three entries the result
    // holds indices 0, 1 and 2; its enabled flag starts as true.
    for (int i = 0; i < items.size(); i++)
    {
      items.get(NumberUtil.boxInt(i));
      result.setItem(i, UsageStats.aggregate(list, i));
    }
    return result;
  }
  
  public final void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
}
