/*
 * Action listener that makes the owning TimeChooserDialog re-evaluate which of its spinners are
 * enabled each time it fires.
 */
package wmt.common.gui.views;

final class ApplyActionListener
  implements java.awt.event.ActionListener {
  
  public final void actionPerformed(final java.awt.event.ActionEvent event) {
    owner.updateSpinnerEnabled();
  }
  
  ApplyActionListener(final TimeChooserDialog argument) {
    owner = argument;
  }
  
  private TimeChooserDialog owner;
  
}
