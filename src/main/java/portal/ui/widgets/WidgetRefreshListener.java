/*
 * Refresh callback that makes its ListPanel reload from that panel's own store through
 * ListPanel.updateFromStore.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class WidgetRefreshListener implements Refreshable2 {
   private ListPanel owner;

   WidgetRefreshListener(ListPanel second) {
      this.owner = second;
   }

   public final void refresh() {
      ListPanel.updateFromStore(this.owner, this.owner.store);
   }
}
