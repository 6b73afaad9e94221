/*
 * Read-only, single-column table model in which row i shows the two parts that segments.split(i)
 * returns. Each part appears as its formatted size with the unit string and its display string,
 * separated by a bold separator, all wrapped in HTML.
 */
package unnamed;

import javax.swing.table.AbstractTableModel;

public final class SegmentTableModel extends AbstractTableModel {

  private final IntegerRange segments;

  public SegmentTableModel(IntegerRange range) {
    segments = range;
  }

  public final String getColumnName(int i) {
    return Strings.SPLIT_COLUMN_TITLE.format(new String[0]);
  }

  public final int getColumnCount() {
    return 1;
  }

  public final int getRowCount() {
    // One row fewer than the range size. A range of size 5 gives rows 0 to 3, and a range of size
    // 1 gives an empty table.
    return segments.getSize() - 1;
  }

  public final boolean isCellEditable(int i, int j) {
    return false;
  }

  /**
   * The column index is ignored because the model has a single column. The _x part is printed
   * before the separator and the _y part after it.
   */
  public final Object getValueAt(int i, int j) {
    Pair pair = segments.split(i);
    StringBuffer html = new StringBuffer("<html>");
    html.append(HexCodec.formatCount(((IntegerRange)pair._x).getSize(), Strings.SIZE_UNIT.format(new String[0])));
    html.append(" ");
    html.append(((IntegerRange)pair._x).getDisplayString());
    html.append((new StringBuffer(" <b>")).append(Strings.SPLIT_SEPARATOR.format(new String[0])).append("</b> ").toString());
    html.append(HexCodec.formatCount(((IntegerRange)pair._y).getSize(), Strings.SIZE_UNIT.format(new String[0])));
    html.append(" ");
    html.append(((IntegerRange)pair._y).getDisplayString());
    html.append("</html>");
    return html.toString();
  }
}
