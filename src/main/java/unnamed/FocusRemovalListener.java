package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowFocusListener;

/**
 * Removes a window focus listener from the dialog once focus is gained.
 */
final class FocusRemovalListener implements FocusListener {
   private LoginDialog window;
   private WindowFocusListener listener;

   /**
    * @param window the parent.
    * @param listener the listener to remove.
    */
   FocusRemovalListener(LoginDialog window, WindowFocusListener listener) {
      this.window = window;
      this.listener = listener;
   }

   /**
    * We listen only to the gain.
    * 
    * @param e ignored.
    */
   public void focusGained(final FocusEvent e) {
      // One-shot behaviour: after the first focus gain, the window no longer receives the given
      // focus listener.
      window.removeWindowFocusListener(listener);
   }

   /**
    * We listen only to the gain.
    * 
    * @param e ignored.
    */
   public void focusLost(final FocusEvent e) {
      // Ignored.
   }
}
