/*
 * Filters clicks on diagram expressions and forwards them to an ItemMouseListener: popup triggers
 * go to its mousePressed and left-button double presses go to its mouseReleased.
 */
package wmt.common.gui.views;

import java.awt.event.MouseEvent;

import unnamed.Expression2;
import wmt.common.framework.LogicalComponent2;

public final class MouseClickHandler
  implements unnamed.MouseClickHandler
{
  private ItemMouseListener target;
  private boolean doubleClickEnabled = true;

  public MouseClickHandler(){}

  public MouseClickHandler(ItemMouseListener itemMouseListener)
  {
    target = itemMouseListener;
  }

  public final void handleClick(Expression2 expression2, MouseEvent event)
  {
    // Without a listener there is nothing to forward to; with assertions enabled this fails, and
    // otherwise the click is dropped.
    if (target == null)
    {
      assert false;
      return;
    }
    // A click already consumed by another handler is ignored.
    if (event.isConsumed())
    {
      return;
    }
    // Only null or LogicalComponent2 expressions pass, and a null expression reaches the listener
    // as a null component.
    if (expression2 == null || expression2 instanceof LogicalComponent2)
    {
      LogicalComponent2 component = (LogicalComponent2) expression2;
      if (event.isPopupTrigger())
      {
        target.mousePressed(event, component);
      }
      else if (doubleClickEnabled &&
        event.getID() == 501 &&
        event.getButton() == 1 &&
        event.getClickCount() >= 2)
      {
        // 501 is MouseEvent.MOUSE_PRESSED and button 1 is BUTTON1, so this fires on the press of
        // the second or later left click while double clicks are enabled.
        target.mouseReleased(event, component);
      }
    }
  }

  public final void disableDoubleClick(boolean of)
  {
    doubleClickEnabled = false;
  }
}
