package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * Non editable table data model.
 */
final class NonEditableTableModel extends DefaultTableModel {
   /**
    * @param columnNames Column names.
    */
   public NonEditableTableModel(Object[] columnNames) {
      // Starts with zero rows; rows are added later through the DefaultTableModel methods.
      super(new Object[][] {}, columnNames);
   }

   /**
    * Cells are not editable.
    * 
    * @param row of cell
    * @param column of cell
    */
   @Override
   public boolean isCellEditable(int row, int column) {
      // Every cell is read-only, whatever its row or column.
      return false;
   }
}
