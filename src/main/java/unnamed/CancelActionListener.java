package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to cancel the dialog.
 */
final class CancelActionListener implements ActionListener {
   /**
    * Holds the dialog that this listener dismisses.
    */
   private EscapeDialog target;

   /**
    * @param target Internal dialog target.
    */
   CancelActionListener(EscapeDialog target) {
      this.target = target;
   }

   /**
    * Cancels the dialog.
    * 
    * @param e ignored.
    */
   public void actionPerformed(ActionEvent e) {
      // Cancelling works the same as reloading: the dialog is only dismissed.
      target.dismiss();
   }
}
