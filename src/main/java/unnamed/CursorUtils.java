package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Iterator;

import wmt.common.gui.utilities.ComponentUtils;

/**
 * Sets one cursor on a component and on every component inside it, so children show it too.
 */
final class CursorUtils {

  private CursorUtils() {
  }

  public static void setCursor(Component component, Cursor cursor) {
    for (Iterator it = ComponentUtils.getAllComponents(component).iterator(); it.hasNext(); ) {
      ((Component) it.next()).setCursor(cursor);
    }
  }
}
