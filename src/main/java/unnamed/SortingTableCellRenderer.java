/*
 * Wraps another table cell renderer. It draws the cell through the wrapped renderer, passing
 * validity results on when that renderer accepts them, and then paints the background light grey
 * for unselected cells whose row object passes the filter.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import portal.publishers.RowValues;
import wmt.common.framework.SortedValueSet;

public final class SortingTableCellRenderer
  implements TableCellRenderer, ValidatingCellRenderer
{
  private final TableCellRenderer delegate;
  private final ObjectFilter filter;

  public SortingTableCellRenderer(TableCellRenderer renderer, ObjectFilter rowFilter)
  {
    delegate = renderer;
    filter = rowFilter;
  }

  public final Component renderCell(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, SortedValueSet results)
  {
    Component component;
    // Only a delegate that implements ValidatingCellRenderer receives the results; any other
    // delegate renders without them.
    if ((delegate instanceof ValidatingCellRenderer)) {
      component = ((ValidatingCellRenderer)delegate).renderCell(table, value, isSelected, hasFocus, row, column, results);
    }
    else {
      component = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
    // Column -1 yields the row object itself
    RowValues rowObject = (RowValues)table.getModel().getValueAt(row, -1);
    // Selected cells keep the delegate's selection background. The filter tests the row object, so
    // every unselected cell in a matching row is greyed.
    if ((filter.applies(rowObject)) && (!isSelected)) {
      component.setBackground(Color.LIGHT_GRAY);
    }
    return component;
  }

  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // The plain Swing entry point passes an empty result set rather than null.
    return renderCell(table, value, isSelected, hasFocus, row, column, new SortedValueSet());
  }
}
