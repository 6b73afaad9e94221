/*
 * Callback interface that receives a mouse event together with the object it concerns.
 */
package unnamed;

import java.awt.event.MouseEvent;

public interface MouseHandler {
    void handleMouse(Object target, MouseEvent event);
}
