/*
 * Rebuilds one list of TimelinePeriod buckets from three sorted item lists each time any of them
 * changes. The rebuild is a three-way merge: each round it takes the smallest current item, folds
 * in equal items from the other lists and advances those lists. It sends one change event once all
 * three lists run out. size, getItem, capacity and getItems all read the rebuilt history.
 */
package wmt.common.components;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

public final class BucketMerger extends ServiceBase implements ItemListView
{
   private BoundedHistory buckets;
   
   private ItemListView first;
   private ItemListView second;
   private ItemListView third;
   
   public BucketMerger(NamedHandler name, ItemListView first, ItemListView second, ItemListView third)
   {
      super(name);
      
      this.first = first;
      this.second = second;
      this.third = third;
      
      // The history is sized by the larger of the second and third lists' capacities. The first
      // list's capacity is not considered.
      buckets = new BoundedHistory(Math.max(this.second.capacity(), this.third.capacity()));
      
      addServiceDependencies(this.first, true);
      addServiceDependencies(this.second, true);
      addServiceDependencies(this.third, true);

      addMonitoredModel(this.first);
      addMonitoredModel(this.second);
      addMonitoredModel(this.third);
   }
   
   public final int size()
   {
      return buckets.size();
   }

   public final TimelinePeriod getItem(int index)
   {
      return buckets.get(index);
   }
   
   public final int capacity()
   {
      return buckets.getCapacity();
   }
   
   public final void setOwner(Priority descriptor)
   {
      assert false;
   }
   
   protected final void onMonitoredModelChange(AttributeEvent event)
   {
      // At least one list must be valid, or nothing is rebuilt and no event is sent.
      if (!first.isModelValid() && !second.isModelValid() && !third.isModelValid())
         return;

      buckets.clear();

      int firstIndex = 0;
      int secondIndex = 0;
      int thirdIndex = 0;
      
      // The loop has no bound of its own. It leaves only through the return below, once getItem
      // yields null at all three current indexes.
      for(;;)
      {
         TimelinePeriod firstItem = first.getItem(firstIndex);
         TimelinePeriod secondItem = second.getItem(secondIndex);
         TimelinePeriod thirdItem = third.getItem(thirdIndex);
         
         // find the smallest item, merging equal ones
         TimelinePeriod bestItem = null;
         
         Iterator i = Arrays.asList(new TimelinePeriod[] { firstItem, secondItem, thirdItem }).iterator();
         while (i.hasNext())
         {
            TimelinePeriod item = (TimelinePeriod)i.next();
            if (item == null)
               continue;
               
            if (bestItem == null)
               bestItem = new TimelinePeriod(item);  // start off with a copy of the first item
            else
            {
               // Example: first holds 5, second 5, third 3. The copy of 5 absorbs second's 5, then
               // third's 3 compares smaller and replaces it, so that round emits 3 alone and only
               // thirdIndex advances.
               int diff = bestItem.compareTo(item);
               
               if (diff == 0)
                  bestItem.merge(item);
               else if (diff > 0)
                  bestItem = new TimelinePeriod(item);
            }
         }
         
         if (bestItem == null)
         {
            // The rebuilt list is announced once, and the event passes on the bucketsDropped
            // attribute of the event that triggered the rebuild.
            AttributeEvent ourEvent = new AttributeEvent(this, getName());
            ourEvent.setAttribute("bucketsDropped", event.getAttribute("bucketsDropped"));
            notifyModelChangeListeners(ourEvent);
            return;
         }
         else
         {
            // Every list whose current item equals the chosen bucket advances, so items merged
            // together are consumed in the same round.
            if (bestItem.compareTo(firstItem) == 0)
               firstIndex++;
            
            if (bestItem.compareTo(secondItem) == 0)
               secondIndex++;
               
            if (bestItem.compareTo(thirdItem) == 0)
               thirdIndex++;
         }
         
         buckets.add(bestItem);
      }
   }
   
   public final List getItems()
   {
      return buckets.subList(0, buckets.size() - 1);
   }
}
