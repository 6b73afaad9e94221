package unnamed;

import java.awt.Component;

import javax.swing.JTable;

import wmt.common.framework.SortedValueSet;

/**
 * A table cell renderer that also draws the validation messages of the cell.
 */
public interface ValidatingCellRenderer {
    Component renderCell(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column,
            SortedValueSet messages);
}
