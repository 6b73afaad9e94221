/*
 * Cancel action for an options dialog: it marks the dialog as not confirmed, then hides it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloser implements ActionListener {
   private OptionsDialog dialog;

   private DialogCloser(OptionsDialog dialog, byte unused) {
      this.dialog = dialog;
   }

   public final void actionPerformed(ActionEvent event) {
      // Cleared before hiding, so the flag already reads false once the dialog is gone.
      this.dialog.confirmed = false;
      this.dialog.hide();
   }

   DialogCloser(OptionsDialog dialog) {
      this(dialog, (byte)0);
   }
}
