package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

import wmt.common.gui.utilities.Icons;

/**
 * A table cell renderer which shows a centered icon with the cell's text
 * as its tooltip, or nothing when the text is empty.
 */
final class IconLabelCellRenderer extends IconCellRenderer {
  public final Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int rowIndex,
                                                       int columnIndex) {
    // The superclass always renders an empty string; the value appears only as the tooltip.
    final JLabel component = (JLabel)
        super.getTableCellRendererComponent(table, "", isSelected,
                                            hasFocus, rowIndex, columnIndex);
    component.setHorizontalAlignment(JLabel.CENTER);
    
    // Any value other than the empty string, null included, shows the note icon, and a non-String
    // value fails the cast.
    if (!"".equals(value)) {
      component.setIcon(Icons.NOTE.get());
      component.setToolTipText((String) value);
    } else {
      // Icon and tooltip are cleared because the renderer component is reused across cells.
      component.setIcon(null);
      component.setToolTipText(null);
    }

    return component;
  }
}
