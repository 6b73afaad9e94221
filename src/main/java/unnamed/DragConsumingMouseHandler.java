/*
 * Table mouse handler that consumes drag events instead of passing them on to the base handler's
 * drag handling.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.plaf.basic.BasicTableUI;

public final class DragConsumingMouseHandler extends BasicTableUI.MouseInputHandler {
  protected DragConsumingMouseHandler(CustomTableUI tableUI) {
    tableUI.super();
  }
  
  public final void mouseDragged(MouseEvent e) {
    e.consume();
  }
}
