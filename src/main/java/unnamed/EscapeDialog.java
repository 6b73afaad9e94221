/*
 * A JDialog whose root pane binds the Escape key to a listener holding the dialog; the frame-owned
 * and dialog-owned constructors install different listeners.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

import wmt.common.gui.utilities.WindowUtils;

public class EscapeDialog
  extends JDialog
{
  public EscapeDialog(Frame frame, String title, boolean dialog)
  {
    super(frame, title, dialog);
    // 27 is the Escape key code
    WindowUtils.bindKey(getRootPane(), 27, new ReloadActionListener(this));
  }
  public EscapeDialog(JDialog dialog, String title, boolean modal) {
    super(dialog, title, true);
    WindowUtils.bindKey(getRootPane(), 27, new CancelActionListener(this));
  }
  /**
   * hide() only makes the dialog invisible; it is not disposed and can be shown again.
   */
  public void dismiss() {
    hide();
  }
}
