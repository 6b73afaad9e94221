/*
 * Subscriber whose refresh asks TableChooser to choose the table for its owner again.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class ReloadCallback implements Refreshable2 {

   private TableChooser owner;

   ReloadCallback (TableChooser owner) {
      this.owner = owner;
   }

   public final void refresh() {
      TableChooser.chooseTable(owner);
   }
}
