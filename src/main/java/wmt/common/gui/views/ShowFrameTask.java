/*
 * Runnable that shows ActivationDialog's dialog only if it is not already visible.
 */
package wmt.common.gui.views;

final class ShowFrameTask
  implements Runnable {
  
  private ActivationDialog owner;
  
  public final void run() {
    if (!owner.dialog.isVisible()) owner.dialog.show();
  }
  
  ShowFrameTask(final ActivationDialog owner) {
    this.owner = owner;
  }
  
}
