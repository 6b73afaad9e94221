/*
 * Forwards every action event it receives to LinkRestoreTimerPanel.applySelection on the panel
 * given to the constructor.
 */
package unnamed;

final class ActionForwarder5 implements java.awt.event.ActionListener {

  ActionForwarder5(LinkRestoreTimerPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(java.awt.event.ActionEvent event) {
    LinkRestoreTimerPanel.applySelection(owner);
  }

  private LinkRestoreTimerPanel owner;
}
