/*
 * A service model exposing an ordered list of TimelinePeriod items, with a size, a capacity and an
 * owning Priority.
 */
package wmt.common.components;

import java.util.List;

import wmt.common.framework.ServiceModel;

public abstract interface ItemListView extends ServiceModel
{
  public abstract int size();
  
  public abstract TimelinePeriod getItem(int paramInt);
  
  public abstract int capacity();
  
  public abstract void setOwner(Priority paramPriority);
  
  public abstract List getItems();
}
