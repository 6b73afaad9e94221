/*
 * Confirmation dialog whose confirm step tells the owning ActivationDialog to resume loading
 * through its static helper.
 */
package wmt.common.gui.views;

final class DismissableDialog
  extends unnamed.ConfirmationDialog {
  
  private ActivationDialog owner;
  
  public final void onConfirm2() {
    ActivationDialog.resumeLoading(owner);
  }
  
  DismissableDialog(final ActivationDialog argument, final java.awt.Frame owner) {
    super(owner);
    this.owner = argument;
  }
  
}
