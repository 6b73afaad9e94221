package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.gui.utilities.WindowUtils;

/**
 * Listener to open dialog for changing a password.
 */
final class OpenDialogListener implements ActionListener {
   private LoginDialog parent;
   private IpAddress model;

   /**
    * @param parent Parent login dialog.
    * @param model Login model.
    */
   OpenDialogListener(LoginDialog parent, IpAddress model) {
      this.parent = parent;
      this.model = model;
   }

   /**
    * Opens the change password dialog.
    * 
    * @param e ignored.
    */
   public void actionPerformed(ActionEvent e) {
      // A new dialog is created on every action, using the parent login dialog and its model.
      ResetPasswordDialog dialog = new ResetPasswordDialog(parent, model);
      WindowUtils.centerOnOwner(dialog);
      // If the dialog is modal, this call blocks until it is closed.
      dialog.setVisible(true);
   }
}
