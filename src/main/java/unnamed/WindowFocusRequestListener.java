package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class WindowFocusRequestListener implements WindowFocusListener {
   private LoginDialog window;

   /**
    * @param window the parent.
    */
   WindowFocusRequestListener(LoginDialog window) {
      this.window = window;
   }

   /**
    * We ignore the lost focus event.
    * 
    * @param e ignored.
    */
   public void windowLostFocus(WindowEvent e) {
      // Do nothing.
   }

   /**
    * Moves the focus to the text field.
    * 
    * @param e ignored.
    */
   public void windowGainedFocus(WindowEvent e) {
      // Asks for focus each time the window gains focus, until FocusRemovalListener removes this
      // listener.
      window.textField.requestFocusInWindow();
   }
}
