/*
 * Backs a table with a RowFilterTableModel and a separate selection model. Named items become
 * columns and row arrays become rows, and selection indexes are mapped to model rows.
 */
package wmt.common.components;

import java.util.TreeSet;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Checks;
import unnamed.ColumnKey;
import unnamed.GatedSelectionModel;

final class TableViewModel implements SensorTable
{
   TableModelAdapter owner;
   TreeSet sortedRows = new TreeSet();
   /**
    * The row model is given this object, which it can call back into.
    */
   private RowFilterTableModel model = new RowFilterTableModel(this);
   private final ListSelectionModel selectionModel = new GatedSelectionModel();
   
   public TableViewModel(TableModelAdapter owner)
   {
      Checks.requireNonNull(owner);
      this.owner = owner;
   }
   
   public final TableModel getTableModel()
   {
      assert model != null;
      return model;
   }
   
   public final void addRow(String title, boolean checked, ColumnKey key)
   {
      // Each named item is a column of the underlying table; it gets a key flag only when a key is
      // given.
      model.addColumn(title, checked, (key != null), key);
   }
   
   public final void setRows(Object[] rows)
   {
      // The array becomes one new row, with one value per column in column order.
      model.addRow(rows);
   }
   
   public final void clearRows()
   {
      model.clearRows();
   }
  
   public final Object getValueAt(int row, int column)
   {
      return model.getValueAt(row, column); 
   }
   
   public final ListSelectionModel getSelectionModel()
   {
      return this.selectionModel;
   }
   
   public final int getSelectedRow()
   {
      // The lowest selected view index is mapped to a model row. With nothing selected,
      // ListSelectionModel reports -1 as that index.
      return model.toModelRow(selectionModel.getMinSelectionIndex());
   }
   
   public final void selectRow(int index)
   {
      // Selecting one index replaces any earlier selection.
      selectionModel.setSelectionInterval(index, index);
   }
}
