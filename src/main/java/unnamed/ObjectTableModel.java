/*
 * Table model for Swing whose rows are lists of objects, with each column keeping only a name and
 * an editable flag. Columns are added first, and then rows whose length must match the column
 * count. Each change fires the matching AbstractTableModel event so attached tables update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ObjectTableModel extends AbstractTableModel {

  public ObjectTableModel() {
    columns = new ArrayList();
    rows = new ArrayList();
  }

  public final void addColumn(String name, boolean editable, boolean hasExpression, Expression2 expression) {
    ColumnInfo columnInfo;
    (columnInfo = new ColumnInfo()).name = name;
    columnInfo.editable = editable;
    columns.add(columnInfo);
    // When assertions are enabled, hasExpression must be true exactly when expression is non-null;
    // the column has already been added if this fails.
    if (!assertionsDisabled && (!hasExpression || expression == null) && (hasExpression || expression != null)) {
      throw new AssertionError();
    } else {
      fireTableStructureChanged();
      return;
    }
  }

  public final void addRow(Object[] values) {
    if (!assertionsDisabled && values.length != getColumnCount()) {
      throw new AssertionError((new StringBuilder()).append("column count error ").append(values.length).append(" != ").append(getColumnCount()).toString());
    } else {
      // The values are copied into a new list, so later changes to the caller's array do not reach
      // the row.
      List list = new ArrayList();
      for (int i = 0; i < values.length; i++) {
        list.add(values[i]);
      }

      rows.add(list);
      // After the add, the new row's index is the row count minus one.
      fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
      return;
    }
  }

  public final void clearRows() {
    // The count is taken before clearing so that the delete event covers the old rows; nothing is
    // fired when the table was already empty.
    int i = getRowCount();
    rows.clear();
    if (i > 0) {
      fireTableRowsDeleted(0, i - 1);
    }
  }

  public int getColumnCount() {
    return columns.size();
  }

  public Object getValueAt(int i, int j) {
    return getCell(i, j);
  }

  public final Object getValue(int i, int j) {
    return getCell(i, j);
  }

  public int getRowCount() {
    return rows.size();
  }

  /**
   * The class comes from the first row's cell, so it is Object when there are no rows or when that
   * cell is null.
   */
  public Class getColumnClass(int i) {
    if (getRowCount() > 0) {
      Object value;
      if ((value = getValueAt(0, i)) != null) {
        return value.getClass();
      }
    }
    return Object.class;
  }

  /**
   * An out-of-range index gives null rather than throwing.
   */
  public String getColumnName(int i) {
    try {
      return ((ColumnInfo)columns.get(i)).name;
    } catch (IndexOutOfBoundsException exception) {
      return null;
    }
  }

  /**
   * Editability depends only on the column; an out-of-range column is never editable.
   */
  public boolean isCellEditable(int i, int j) {
    try {
      return ((ColumnInfo)columns.get(j)).editable;
    } catch (IndexOutOfBoundsException exception) {
      return false;
    }
  }

  /**
   * Unlike the name and editable lookups, an out-of-range index here throws.
   */
  public void setValueAt(Object value, int i, int j) {
    ((List)rows.get(i)).set(j, value);
    fireTableCellUpdated(i, j);
  }

  private Object getCell(int i, int j) {
    List list = (List)rows.get(i);
    return list.get(j);
  }

  private final java.util.ArrayList columns;
  private final java.util.ArrayList rows;
  private static boolean assertionsDisabled;

  static {
    assertionsDisabled = !ObjectTableModel.class.desiredAssertionStatus();
  }
}
