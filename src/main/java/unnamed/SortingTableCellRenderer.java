package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import portal.publishers.RowValues;
import wmt.common.framework.SortedValueSet;

/**
 * Wraps another renderer and paints rows matched by the filter light grey.
 */
public final class SortingTableCellRenderer
  implements TableCellRenderer, ValidatingCellRenderer
{
  private final TableCellRenderer delegate;
  private final ObjectFilter filter;

  public SortingTableCellRenderer(TableCellRenderer tablecellrenderer, ObjectFilter objectfilter)
  {
    delegate = tablecellrenderer;
    filter = objectfilter;
  }

  public final Component renderCell(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j, SortedValueSet sortedvalueset)
  {
    Component component;
    // A validating delegate gets the validity result passed through; otherwise the plain Swing
    // call is used.
    if ((delegate instanceof ValidatingCellRenderer)) {
      component = ((ValidatingCellRenderer)delegate).renderCell(jtable, obj, flag, flag1, i, j, sortedvalueset);
    }
    else {
      component = delegate.getTableCellRendererComponent(jtable, obj, flag, flag1, i, j);
    }
    // Column -1 yields the row object itself
    RowValues rowvalues = (RowValues)jtable.getModel().getValueAt(i, -1);
    // Selected rows keep their selection colour, so the grey is only applied when the cell is not
    // selected.
    if ((filter.applies(rowvalues)) && (!flag)) {
      component.setBackground(Color.LIGHT_GRAY);
    }
    return component;
  }

  public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
  {
    // Plain Swing calls pass an empty result set.
    return renderCell(jtable, obj, flag, flag1, i, j, new SortedValueSet());
  }
}
