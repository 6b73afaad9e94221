/*
 * Table cell editor that hands the table the owning CellButtonEditor's clear button instead of the
 * check box it was built on, after recording the cell's value and position in that owner.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

final class CheckBoxCellEditor extends DefaultCellEditor {
   private CellButtonEditor owner;

   CheckBoxCellEditor(CellButtonEditor owner, JCheckBox box) {
      super(box);
      this.owner = owner;
   }

   public final Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
      this.owner.value = value;
      this.owner.column = new TableCell(row, column, table);
      CellButtonEditor.refreshButtons(this.owner, row, this.owner.clearButton);
      return this.owner.clearButton;
   }

   /**
    * Returns whatever owner.value holds; unless the owner changes it, that is the value the edit
    * started with.
    */
   public final Object getCellEditorValue() {
      return this.owner.value;
   }
}
