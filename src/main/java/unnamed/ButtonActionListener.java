/*
 * Forwards every button action event to the owner's listener by calling handleClick; the event
 * itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener implements ActionListener {
   private ListRequestStrategy owner;

   ButtonActionListener(ListRequestStrategy owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      owner.listener.handleClick();
   }
}
