/*
 * Action that saves a window's state. It stops the owner's save timer, updates the remembered
 * bounds when the frame is in normal state, and then stores the extended state together with those
 * bounds in the settings.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WindowStateListener2 implements ActionListener {
  private WindowState frame;

  private WindowStateListener2(WindowState frame, byte b) {
    this.frame = frame;
  }

  public final void actionPerformed(ActionEvent actionEvent) {
    this.frame.saveTimer.stop();
    Rectangle rectangle = this.frame.bounds;
    // Only a normal (not maximized or iconified) window updates the remembered bounds
    if (this.frame.frame.getExtendedState() == 0) {
      rectangle = this.frame.frame.getBounds();
      this.frame.bounds = rectangle;
    }
    // While the frame is maximized or iconified, the stored rectangle stays the last bounds seen
    // in normal state.
    this.frame.settings.setValue(new RectangleKey(this.frame.frame.getExtendedState(), rectangle));
  }

  WindowStateListener2(WindowState frame) {
    this(frame, (byte)0);
  }
}
