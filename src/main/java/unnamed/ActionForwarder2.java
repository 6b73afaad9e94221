/*
 * Relays every action event it receives to the panel's layout rebuild, ignoring the event's
 * contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder2 implements ActionListener {
   private ViewPanel presenter;

   ActionForwarder2(ViewPanel panel) {
      this.presenter = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      this.presenter.rebuildLayout();
   }
}
