package unnamed;

/**
 * The table model behind a protection table, as its cell renderer reads it: which rows are locked,
 * each cell's style and each row's column spec.
 */
public interface ParentModel {
  boolean isLockedRow(int row);

  ColorProvider getCellStyle(int row, int column);

  ColumnSpec2 getRowSpec(int row);
}
