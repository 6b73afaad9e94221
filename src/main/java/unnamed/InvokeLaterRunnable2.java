/*
 * Moves work onto the Swing event thread: run only queues an EdtInvocation of itself with
 * SwingUtilities.invokeLater and returns.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class InvokeLaterRunnable2 implements Runnable {
   final InvokeLaterThread owner;

   InvokeLaterRunnable2(InvokeLaterThread owner) {
      this.owner = owner;
   }

   public final void run() {
      SwingUtilities.invokeLater(new EdtInvocation(this));
   }
}
