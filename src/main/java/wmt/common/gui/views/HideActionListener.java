/*
 * Action listener that hides the owning TimeChooserDialog without touching its cancelled state,
 * unlike ApplyAndHideListener.
 */
package wmt.common.gui.views;

final class HideActionListener
  implements java.awt.event.ActionListener {
  
  public final void actionPerformed(final java.awt.event.ActionEvent actionEvent) {
    owner.dialog.hide();
  }
  
  HideActionListener(final TimeChooserDialog argument) {
    owner = argument;
  }
  
  private TimeChooserDialog owner;
  
}
