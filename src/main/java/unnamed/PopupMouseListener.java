/*
 * Shows a popup menu at the pointer when a mouse event is the platform's popup trigger. Both press
 * and release are checked, because platforms differ in which of them triggers. An optional Boolean
 * cell can block the menu.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JPopupMenu;
import portal.publishers.ValueCell;

public final class PopupMouseListener extends MouseAdapter
{

    PopupMouseListener(JPopupMenu menu, ValueCell condition)
    {
        this.menu = menu;
        this.condition = condition;
    }

    /**
     * With no condition, every popup trigger shows the menu.
     */
    PopupMouseListener(JPopupMenu menu)
    {
        this.menu = menu;
        condition = null;
    }

    public final void mousePressed(MouseEvent event)
    {
        // a settled condition that is false suppresses the menu
        boolean guarded = condition != null && condition.isSettled();
        // An absent or unsettled condition does not block the menu; only a settled false does. A
        // settled condition's value must be a Boolean.
        if (guarded && !((Boolean) condition.getValue()).booleanValue())
        {
            return;
        }
        if (event.isPopupTrigger())
        {
            Point point = event.getPoint();
            menu.show(event.getComponent(), point.x, point.y);
        }
    }

    public final void mouseReleased(MouseEvent event)
    {
        boolean guarded = condition != null && condition.isSettled();
        if (guarded && !((Boolean) condition.getValue()).booleanValue())
        {
            return;
        }
        if (event.isPopupTrigger())
        {
            Point point = event.getPoint();
            menu.show(event.getComponent(), point.x, point.y);
        }
    }

    private final JPopupMenu menu;
    private final ValueCell condition;
}
