/*
 * A BasicTableUI whose mouse input is handled by a DragConsumingMouseHandler built around this UI.
 */
package unnamed;

import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicTableUI;

public final class CustomTableUI extends BasicTableUI
{
  protected final MouseInputListener createMouseInputListener()
  {
    return new DragConsumingMouseHandler(this);
  }
}
