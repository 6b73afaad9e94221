package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Confirming: confirmed is set before hiding, so code resuming after the dialog sees it as
 * confirmed.
 */
final class ConfirmListener implements ActionListener {
   private OptionsDialog dialog;

   ConfirmListener(OptionsDialog dialog) {
      this.dialog = dialog;
   }

   public final void actionPerformed(ActionEvent event) {
      this.dialog.confirmed = true;
      this.dialog.hide();
   }
}
