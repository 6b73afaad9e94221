/*
 * Forwards canvas mouse events to a HexFormatter. Clicks and presses hide its popup, and leaving
 * the canvas clears the hover and hides the popup. Drags go to handleDrag, while pointer moves and
 * wheel turns update the hover at the event point. Entering and releasing do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class CanvasMouseListener
  implements MouseListener, MouseMotionListener, MouseWheelListener
{
  private HexFormatter handler;

  public CanvasMouseListener(HexFormatter handler)
  {
    this.handler = handler;
  }

  public final void mouseClicked(MouseEvent event) {
    this.handler.hidePopup();
  }

  public final void mousePressed(MouseEvent event) {
    this.handler.hidePopup();
  }

  public final void mouseEntered(MouseEvent mouseEvent)
  {
  }

  public final void mouseExited(MouseEvent mouseEvent) {
    this.handler.clearHover();
    this.handler.hidePopup();
  }

  public final void mouseReleased(MouseEvent mouseEvent) {
  }

  public final void mouseDragged(MouseEvent mouseEvent) {
    this.handler.handleDrag();
  }

  public final void mouseMoved(MouseEvent event) {
    this.handler.updateHover(event.getPoint());
  }

  public final void mouseWheelMoved(MouseWheelEvent event) {
    this.handler.updateHover(event.getPoint());
  }
}
