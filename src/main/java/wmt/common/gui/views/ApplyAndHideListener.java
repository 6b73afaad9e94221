/*
 * Action listener that closes the owning TimeChooserDialog, setting the cancelled mark through the
 * dialog's static helper before the dialog is hidden.
 */
package wmt.common.gui.views;

final class ApplyAndHideListener
  implements java.awt.event.ActionListener {
  
  public final void actionPerformed(final java.awt.event.ActionEvent event) {
    // Marks the dialog cancelled first, then hides it.
    TimeChooserDialog.markCancelled(owner);
    owner.dialog.hide();
  }
  
  ApplyAndHideListener(final TimeChooserDialog argument) {
    owner = argument;
  }
  
  private TimeChooserDialog owner;
  
}
