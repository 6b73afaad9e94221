/*
 * On each refresh where the publisher reports every value valid, compares the model's source set
 * with the set stored at the last valid refresh, and calls updateSelections only when they differ.
 * The first valid refresh only stores the set.
 */
package unnamed;

import java.util.Set;

/**
 * A listener responsible for re-synchronizing
 * the set of checked items to underlying information source.
 *
 */
final class SetSyncListener implements Refreshable2
{
   private RadioPublishedTableModel owner;
   private portal.publishers.CompositePublisher2 publisher;
   private Set cachedSet;    
   
   SetSyncListener(final RadioPublishedTableModel model, final portal.publishers.CompositePublisher2 sp)
   {
      this.owner = model;
      this.publisher = sp;
      cachedSet = null;
   }
   
   public final void refresh()
   {
      if(publisher.allValid())
      {
         if(cachedSet != null
               && !cachedSet.equals(owner.sourceSet.getValue()))
         {
            owner.updateSelections();
         }
         cachedSet = (Set)owner.sourceSet.getValue();
      }
   }
      
}
