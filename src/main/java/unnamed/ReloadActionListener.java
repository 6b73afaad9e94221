package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dismisses the dialog.
 */
final class ReloadActionListener implements ActionListener {
   /**
    * Holds the dialog that this listener dismisses.
    */
   private EscapeDialog target;

   /**
    * @param target Internal dialog target.
    */
   ReloadActionListener(EscapeDialog target) {
      this.target = target;
   }

   /**
    * Dismisses the dialog.
    * 
    * @param e ignored.
    */
   public void actionPerformed(ActionEvent e) {
      // The action only dismisses the dialog; the event is not inspected.
      target.dismiss();
   }
}
