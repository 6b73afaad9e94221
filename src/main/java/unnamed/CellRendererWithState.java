package unnamed;

import java.awt.Component;

import javax.swing.JTable;

import wmt.common.framework.SortedValueSet;

/**
 * A table cell renderer that also shows the validity state (the messages) of the cell.
 */
public interface CellRendererWithState {
    Component render(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column,
            SortedValueSet state);
}
