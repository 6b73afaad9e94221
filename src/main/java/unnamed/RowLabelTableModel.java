/*
 * Read-only, one-column table model that labels each row of an integer range, wrapping the
 * localized row label and the number in HTML.
 */
package unnamed;

import javax.swing.table.AbstractTableModel;

public final class RowLabelTableModel extends AbstractTableModel
{
    private final IntegerRange range;

    public RowLabelTableModel(IntegerRange r)
    {
        range = r;
    }

    public final String getColumnName(int column)
    {
        return Strings.rowHeader.format(new String[0]);
    }

    public final int getColumnCount()
    {
        return 1;
    }

    public final int getRowCount()
    {
        return range.getSize();
    }

    public final boolean isCellEditable(int row, int column)
    {
        return false;
    }

    public final Object getValueAt(int row, int column)
    {
        // Row r shows min + r, so a range starting at 5 labels row 0 as 5 and row 2 as 7. The
        // label and the number are separated by two spaces.
        int i = range.getMin() + row;
        StringBuffer s = new StringBuffer("<html>");
        s.append(Strings.rowLabel.format(new String[0]) + " ");
        s.append(" ");
        s.append(i);
        s.append("</html>");
        return s.toString();
    }
}
