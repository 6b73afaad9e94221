package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Receives paired mouse events and key events.
 */
public interface MouseKeyListener {
  /**
   * Both events are passed, the gesture's start and its end.
   */
  void onMouseDrag(MouseEvent start, MouseEvent end);

  void onMouseRelease(MouseEvent start, MouseEvent end);
  
  void onKeyPress(KeyEvent keyEvent);
}
