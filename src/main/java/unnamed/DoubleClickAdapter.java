/*
 * Mouse handler that commits the view's selection on any press whose click count is above one, so
 * a triple press commits again.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickAdapter extends MouseAdapter {
   private SelectionDialog view;

   DoubleClickAdapter(SelectionDialog view) {
      super();
      this.view = view;
   }

   public void mousePressed(MouseEvent e) {
      // commit the member selected if double clicked
      if (e.getClickCount() > 1) {
         view.commitSelection();
      }
   }
}
