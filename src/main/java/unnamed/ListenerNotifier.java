/*
 * Resolves the host entry against the model's holder and, when that yields an address, schedules a
 * ListenerTask on the event dispatch thread.
 */
package unnamed;

import java.awt.EventQueue;

import wmt.common.app.HostEntry;

final class ListenerNotifier implements Runnable {
   final HostEntry app;
   final WorkItemTableModel owner;

   ListenerNotifier(WorkItemTableModel model, HostEntry entry) {
      this.owner = model;
      this.app = entry;
   }

   public final void run() {
      this.app.resolve(this.owner.holder);
      if(this.app.getAddress() != null) {
         EventQueue.invokeLater(new ListenerTask(this));
      }
   }
}
