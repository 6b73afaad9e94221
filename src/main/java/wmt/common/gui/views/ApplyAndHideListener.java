package wmt.common.gui.views;

final class ApplyAndHideListener
  implements java.awt.event.ActionListener {
  
  public final void actionPerformed(final java.awt.event.ActionEvent event) {
    // Applies the choice first, then hides the dialog.
    TimeChooserDialog.access$1800(owner);
    owner.dialog.hide();
  }
  
  ApplyAndHideListener(final TimeChooserDialog argument) {
    owner = argument;
  }
  
  private TimeChooserDialog owner;
  
}
