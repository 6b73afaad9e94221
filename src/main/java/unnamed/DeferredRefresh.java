package unnamed;

import wmt.common.app.HostEntry;

/**
 * Adds the entry's row, then removes it.
 */
final class DeferredRefresh implements Runnable {
   private HostEntry entry;
   private WorkItemTableModel model;

   DeferredRefresh(WorkItemTableModel model, HostEntry h) {
      this.model = model;
      this.entry = h;
   }

   public final void run() {
      WorkItemTableModel.addRowLater(this.model, this.entry);
      WorkItemTableModel.removeRow(this.model, this.entry);
   }
}
