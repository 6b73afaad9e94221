/*
 * Subscriber whose refresh tells CombinedTable to reload its owner.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class UpdateCallback implements Refreshable2 {

   private CombinedTable owner;

   UpdateCallback (CombinedTable owner) {
      this.owner = owner;
   }

   public final void refresh() {
      CombinedTable.reload(owner);
   }
}
