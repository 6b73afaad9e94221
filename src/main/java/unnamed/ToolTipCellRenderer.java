package unnamed;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderer that shows the owner's browse button, or a blank cell, with the looked-up text as tool tip.
 */
final class ToolTipCellRenderer implements TableCellRenderer {
   /**
    * Renderer for blank cells that only carry the tool tip.
    */
   private final DefaultTableCellRenderer defaultRenderer;
   private CellButtonEditor owner;

   ToolTipCellRenderer(CellButtonEditor owner) {
      this.owner = owner;
      defaultRenderer = new DefaultTableCellRenderer();
   }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

      // The owner's single browse button is shared by every cell, so its state is reset for each
      // row before it is shown.
      CellButtonEditor.refreshButtons(owner, row, owner.browseButton);

      final String tooltip;
      if (owner.lookup.isSettled()) {
         // The lookup is read only once it is settled; until then no tool tip is set.
         tooltip = StringUtils.blankToNull(((OptionalText)owner.lookup.getValue()).getValue());
      } else {
         tooltip = null;
      }

      owner.browseButton.setToolTipText(tooltip);

      // A blank cell is shown when the button applies but the table does not edit the cell; otherwise the button.
      final boolean enabled = owner.isEditableAt(value, row, column);
      // A cell where the button applies but the table does not allow editing is drawn blank,
      // carrying only the tool tip.
      if (enabled && !table.isCellEditable(row, column)) {
         final Component result = defaultRenderer.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
         // Like the button branch, this uses the tool tip that is only read once the lookup is settled.
         defaultRenderer.setToolTipText(tooltip);
         return result;
      } else {
         owner.browseButton.setEnabled(enabled);
         // A new JButton supplies the default look-and-feel colours, so the shared button does not
         // keep colours from an earlier cell.
         final JButton presentation = new JButton();
         owner.browseButton.setBackground(presentation.getBackground());
         owner.browseButton.setForeground(presentation.getForeground());
         return owner.browseButton;
      }
   }
}
