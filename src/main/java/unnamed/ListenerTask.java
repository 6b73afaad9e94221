package unnamed;

/**
 * Runs on the event thread once an entry's host name has been resolved in the background: a
 * resolved entry is copied into the listed rows with the same address, an unresolved one is
 * filled from a listed row that is already resolved.
 */
final class ListenerTask implements Runnable {
   private ListenerNotifier owner;

   ListenerTask(ListenerNotifier notifier) {
      this.owner = notifier;
   }

   public final void run() {
      if(this.owner.app.hasDescription()) {
         WorkItemTableModel.applyResolved(this.owner.owner, this.owner.app);
      } else {
         WorkItemTableModel.fillFromResolved(this.owner.owner, this.owner.app);
      }
   }
}
