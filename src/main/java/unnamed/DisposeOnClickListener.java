package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class DisposeOnClickListener implements ActionListener {

  private AlarmCircuitPanel owner;

  DisposeOnClickListener(final AlarmCircuitPanel someOwner) {

    this.owner = someOwner;

  }

  /**
   * Dispose the window that holds the owner's component.
   * @param ev
   */
  public final void actionPerformed(final ActionEvent ev) {

    // Throws NullPointerException if the component is not in a window.
    SwingUtilities.getWindowAncestor(this.owner.getComponent()).dispose();

  }

}
