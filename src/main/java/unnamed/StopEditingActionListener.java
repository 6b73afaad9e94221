/*
 * Wraps an ActionListener so that, after it runs, the owning CellButtonEditor's cell editing is
 * stopped; the wrapped listener therefore acts while editing is still open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopEditingActionListener implements ActionListener {
   private ActionListener listener;
   private CellButtonEditor owner;

   StopEditingActionListener(CellButtonEditor owner, ActionListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   public final void actionPerformed(ActionEvent event) {
      this.listener.actionPerformed(event);
      this.owner.editor.stopCellEditing();
   }
}
