package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of the notifier's delay timer: when the timer fires, the owner runs its listeners if a
 * notification is still pending.
 */
final class OwnerActionListener implements ActionListener {
   private DelayedEventNotifier owner;

   OwnerActionListener(DelayedEventNotifier owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent e) {
      DelayedEventNotifier.fireIfPending(owner);
   }
}
