/*
 * Button action for a CellButtonEditor: passes the owner's current table cell to the callback only
 * when one has been recorded, then stops cell editing whether or not the callback ran.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionActionListener2 implements ActionListener {
   private Callback handler;
   private CellButtonEditor owner;

   SelectionActionListener2(CellButtonEditor owner, Callback handler) {
      this.owner = owner;
      this.handler = handler;
   }

   public final void actionPerformed(ActionEvent event) {
      if (this.owner.column != null) {
         this.handler.accept(this.owner.column);
      }

      this.owner.editor.stopCellEditing();
   }
}
