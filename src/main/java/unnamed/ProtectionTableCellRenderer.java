/*
 * Renders protection table cells right-aligned, showing a value only when the cell holds a settled
 * ValueCell. Locked rows keep a light gray background. Unselected cells take a per-cell style
 * color or the default view color, and a per-row shade from ProtectionTablePanel is applied last.
 * Numbers are formatted with the row spec's format, and the spec's unit, when not blank, becomes
 * the tooltip.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import portal.publishers.ValueCell;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class ProtectionTableCellRenderer extends DefaultTableCellRenderer {
  private final ParentModel parentModel;
  private final ViewSwitcher colorSource;

  public ProtectionTableCellRenderer(ParentModel parentModel, ViewSwitcher colorSource) {
    this.colorSource = colorSource;
    this.parentModel = parentModel;
    this.setHorizontalAlignment(SwingConstants.RIGHT);
  }

  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    ValueCell originalPublisher;
    // v is the cell's value only when the value is a ValueCell that has settled; anything else,
    // including an unsettled cell, renders as an empty string.
    Object v = (originalPublisher = value instanceof ValueCell?(ValueCell)value:null) != null && originalPublisher.isSettled()? originalPublisher.getValue():null;
    boolean isDateMode = this.parentModel.isLockedRow(row);
    if(isSelected) {
      if(isDateMode) {
        super.setBackground(Color.LIGHT_GRAY);
      } else {
        super.setBackground(table.getSelectionBackground());
      }

      super.setForeground(table.getSelectionForeground());
    } else {
      super.setForeground(table.getForeground());
      ColorProvider cellStyle;
      // Background for an unselected cell, in order: a locked row gives light gray; a
      // non-ValueCell value or a missing cell style gives the default view color; otherwise the
      // cell style's own color.
      super.setBackground(isDateMode?Color.LIGHT_GRAY:(originalPublisher == null?this.colorSource.getDefaultView().getColor():((cellStyle = this.parentModel.getCellStyle(row, column)) == null? this.colorSource.getDefaultView().getColor():cellStyle.getColor())));
    }

    this.setFont(table.getFont());
    ColumnSpec2 colSpec = this.parentModel.getRowSpec(row);
    if(hasFocus) {
      this.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      // Focus colors apply only to editable cells outside locked rows, so a focused locked row
      // keeps its light gray.
      if(table.isCellEditable(row, column) && !isDateMode) {
        super.setForeground(UIManager.getColor("Table.focusCellForeground"));
        super.setBackground(UIManager.getColor("Table.focusCellBackground"));
      }
    } else {
      this.setBorder(noFocusBorder);
    }

    if(v == null) {
      this.setValue("");
    } else {
      try {
        // An EnumBase is never formatted as a number, even when it is also a Decimal; it is shown
        // through String.valueOf.
        boolean isNumber = v instanceof Decimal && !(v instanceof EnumBase)?true:false;
        // A nonzero number in a hidden row spec is drawn in the Error color; zero keeps the normal
        // foreground.
        if(colSpec.isHidden() && isNumber && ((Decimal)v).compareTo(new Decimal(0.0)) != 0) {
          super.setForeground(PortalLookAndFeel.getColor("Error"));
        }

        this.setValue(isNumber?colSpec.getFormat().format(v):String.valueOf(v));
      } catch (IllegalArgumentException ex) {
        this.setValue(String.valueOf(v));
      }
    }

    if(StringUtils.isBlank(colSpec.getUnit())) {
      this.setToolTipText((String)null);
    } else {
      this.setToolTipText(HexCodec.formatTooltip(colSpec.getUnit()));
    }

    // Row shading runs after every choice above and only for unselected cells outside locked rows,
    // so selection and locked colors are left as they are.
    if(!isSelected && !isDateMode) {
      this.setBackground(ProtectionTablePanel.rowBackground(this.getBackground(), row));
    }

    return this;
  }
}
