/*
 * Keeps the owner's cursor handling in step with a container's children. A child that is added
 * goes to applyWaitCursor only while the owner's active flag is set. A child that is removed goes
 * to restoreCursor with the cursor saved for it.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

final class ContainerChangeListener implements ContainerListener {
   private WaitCursorManager owner;

   ContainerChangeListener(WaitCursorManager owner) {
      this.owner = owner;
   }

   public void componentRemoved(ContainerEvent e) {
      // Restore prior cursor if possible.
      owner.restoreCursor(e.getChild(), (Cursor)owner.savedCursors.get(e.getChild()));
   }

   public void componentAdded(ContainerEvent e) {
      if (owner.active) {
         owner.applyWaitCursor(e.getChild());
      }
   }
}
