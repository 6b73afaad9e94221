package unnamed;

import wmt.common.app.HostEntry;

/**
 * Adds the entry's row, then has its host name resolved in the background.
 */
final class DeferredRefresh implements Runnable {
   private HostEntry entry;
   private WorkItemTableModel model;

   DeferredRefresh(WorkItemTableModel model, HostEntry h) {
      this.model = model;
      this.entry = h;
   }

   public final void run() {
      WorkItemTableModel.insertEntry(this.model, this.entry);
      WorkItemTableModel.resolveLater(this.model, this.entry);
   }
}
