/*
 * Table cell renderer that chooses a foreground color for each cell. Column 2 is handed entirely
 * to the severity tooltip renderer. In other columns except column 0, a non-string cell gets the
 * error color when the owner's settled selection list does not contain its value. Apart from
 * column 2, the final table row is always drawn gray.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.SeverityTooltipRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * renderer for the different cells
 */

final class ColoredCellRenderer extends DefaultTableCellRenderer {
  private Color defaultForeground;
  private SeverityTooltipRenderer delegate;

  private TableWidget owner;

  ColoredCellRenderer(TableWidget tableWidget, SeverityTooltipRenderer delegate) {
    super();
    // Captured once at construction because the renderer is reused across cells, and each cell
    // must be reset after an error color was set.
    defaultForeground = this.getForeground();

    owner = tableWidget;
    this.delegate = delegate;
  }

  public final Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row, int column) {

    Component component;

    component = super.getTableCellRendererComponent(table, value, isSelected,
        hasFocus, row, column);
    // The super call still runs for column 2, but the delegate's component replaces its result.
    if (column == 2) {
      component = delegate.getTableCellRendererComponent(table, value,
          isSelected, hasFocus, row, column);
    } else if (!(value instanceof String) && column != 0) {

      // Values missing from the selection source are shown in the error color.
      if (owner.selectionSource != null &&
          owner.selectionSource.isSettled() &&
          !((List) owner.selectionSource.getValue()).contains(value)) {
        component.setForeground(row == table.getRowCount() - 1 ?
            Color.GRAY : PortalLookAndFeel.getErrorColor());
      } else {
        component.setForeground(row == table.getRowCount() - 1 ?
            Color.GRAY : defaultForeground);
      }
    } else {
      component.setForeground(row == table.getRowCount() - 1 ?
          Color.GRAY : defaultForeground);
    }
    return component;
  }
}
