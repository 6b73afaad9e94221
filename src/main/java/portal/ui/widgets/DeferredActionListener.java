/*
 * Refresh callback that passes each refresh on to ValidationBorder.refreshBorder for the border it
 * was built with.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class DeferredActionListener implements Refreshable2 {
   private ValidationBorder owner;

   DeferredActionListener(ValidationBorder first) {
      this.owner = first;
   }

   public final void refresh() {
      ValidationBorder.refreshBorder(this.owner);
   }
}
