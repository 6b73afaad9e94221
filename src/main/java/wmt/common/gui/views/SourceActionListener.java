/*
 * Action listener that closes DifferenceConfirmDialog through its static helper, passing the event
 * source so the dialog can tell which button was pressed.
 */
package wmt.common.gui.views;

final class SourceActionListener
  implements java.awt.event.ActionListener {
  
  public final void actionPerformed(final java.awt.event.ActionEvent actionEvent) {
    DifferenceConfirmDialog.closeForButton(owner, actionEvent.getSource());
  }
  
  private SourceActionListener(final DifferenceConfirmDialog owner, final byte unused) {
    this.owner = owner;
  }
  
  SourceActionListener(final DifferenceConfirmDialog owner) {
    this(owner, (byte) 0);
  }
  
  private DifferenceConfirmDialog owner;
  
}
