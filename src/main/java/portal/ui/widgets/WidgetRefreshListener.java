package portal.ui.widgets;

import unnamed.Refreshable2;

final class WidgetRefreshListener implements Refreshable2 {
   private RefreshingWidget owner;

   WidgetRefreshListener(RefreshingWidget second) {
      this.owner = second;
   }

   public final void refresh() {
      // Passes the owner's current state back to the owner on every refresh.
      RefreshingWidget.access$1100(this.owner, this.owner.state);
   }
}
