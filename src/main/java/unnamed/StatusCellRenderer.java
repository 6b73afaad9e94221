/*
 * Renders a BandwidthLimit cell as a new JLabel. The label shows the formatted limit, the usage as
 * a tooltip, and a warning icon with red text when the limit is exceeded; otherwise it has no icon
 * and black text. A null value gives an empty label.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.Icons;

final class StatusCellRenderer extends DefaultTableCellRenderer {
   /**
    * The panel the status column belongs to; the renderer reads nothing from it.
    */
   StatusCellRenderer(VcCapacityPanel owner) {
   }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      // The default renderer is called only for its background, which carries the selection
      // colour.
      Component rendererComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      BandwidthLimit limit = (BandwidthLimit) value;

      JLabel label = new JLabel();
      if (limit != null) {
         label.setText(limit.formatLimit());
         label.setToolTipText(limit.describeUsage());
         if (!limit.isWithinLimit()) {
            label.setIcon(Icons.WARNING.getIcon());
            label.setForeground(Color.RED);
         } else {
            label.setIcon(null);
            label.setForeground(Color.BLACK);
         }
      }
      // Opaque is needed for the copied background to be painted.
      label.setOpaque(true);
      label.setBackground(rendererComponent.getBackground());
      return label;
   }
}
