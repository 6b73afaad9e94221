/*
 * Posts a StopTask to the Swing event queue when a LabeledCharField loses focus while an edit is
 * pending and a change listener is set.
 */
package portal.ui.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

final class FocusLostHandler extends FocusAdapter {
  final LabeledCharField owner;

  FocusLostHandler(LabeledCharField owner) {
    super();
    this.owner = owner;
  }

  public final void focusLost(FocusEvent e) {
    if (this.owner.pending && this.owner.changeListener != null)
      SwingUtilities.invokeLater(new StopTask(this));
  }
}
