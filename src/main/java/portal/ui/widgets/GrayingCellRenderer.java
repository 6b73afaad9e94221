/*
 * Table cell renderer that lets another renderer build the cell and then recolors it. The text is
 * light gray while the owning widget's selectionState holds false, otherwise it takes the table's
 * foreground.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class GrayingCellRenderer implements TableCellRenderer {
   private final TableCellRenderer delegate;
   private SelectableTableWidget owner;

   private GrayingCellRenderer(SelectableTableWidget first, TableCellRenderer second, byte unusedMarker) {
      this.owner = first;
      this.delegate = second;
   }

   public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
      Component c = this.delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
      // A missing or unset selectionState counts as not false, so the cells keep the table color.
      if (this.owner.selectionState != null && this.owner.selectionState.hasValue() && !(Boolean)this.owner.selectionState.getValue()) {
         c.setForeground(Color.lightGray);
      } else {
         c.setForeground(table.getForeground());
      }

      return c;
   }

   /**
    * Passes 0 for the private constructor's byte argument, which that constructor does not read.
    */
   GrayingCellRenderer(SelectableTableWidget x0, TableCellRenderer x1) {
      this(x0, x1, (byte)0);
   }
}
