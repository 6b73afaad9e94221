/*
 * Callback that receives a mouse event together with an Expression2 view.
 */
package unnamed;

import java.awt.event.MouseEvent;

public interface MouseClickHandler
{

    public abstract void handleClick(Expression2 view, MouseEvent event);
}
