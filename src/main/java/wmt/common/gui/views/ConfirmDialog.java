/*
 * Modal dialog for TimeChooserDialog whose dismissal marks the owner as cancelled before the base
 * class closes it.
 */
package wmt.common.gui.views;

final class ConfirmDialog
  extends unnamed.EscapeDialog {
  
  public final void dismiss() {
    TimeChooserDialog.setCancelled(owner, true);
    super.dismiss();
  }
  
  ConfirmDialog(final TimeChooserDialog argument, final java.awt.Frame owner, final java.lang.String title, final boolean modal) {
    super(owner, title, true);
    this.owner = argument;
  }
  
  private TimeChooserDialog owner;
  
}
