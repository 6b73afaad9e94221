/*
 * Refilters the owner's rows when its model is settled: it clears the changed flag, filters a copy
 * of the source rows, and stores any non-null result in the model.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable2;

final class FilterCallback implements Refreshable2 {

   private CombinedTable owner;

   FilterCallback(CombinedTable owner) {
      this.owner = owner;
   }

   public final void refresh() {
      if (owner.model.isSettled()) {
         CombinedTable.clearChanged(owner, false);
         List rows = new ArrayList(owner.source.getRows2());
         List filtered = owner.source.filterRows(owner.createSetList(rows));
         if (filtered != null) {
            owner.model.setValue(filtered);
         }
      }
   }
}
