/*
 * Renders Boolean table cells as a centred check box whose colours, focus border, tooltip and
 * accessible description follow the table's state, and marks cells that have validation results in
 * the error colour. Other values fall back to the striped renderer. The plain Swing entry point
 * delegates to renderCell with no validity results. One JCheckBox is reused for every cell, so
 * each call must set again every property it changes.
 */
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import wmt.common.framework.SortedValueSet;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class CheckBoxCellRenderer extends StripedCellRenderer
  implements ValidatingCellRenderer
{
  private final JCheckBox checkBox = new JCheckBox();
  private Border selectedBorder = BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1);

  private final ToolTipProvider2 tooltipSource;

  public CheckBoxCellRenderer()
  {
    this(Messages.CHECKBOX_PRIMARY_TOOLTIP.format(new String[0]), Messages.CHECKBOX_SECONDARY_TOOLTIP.format(new String[0]));
  }

  private CheckBoxCellRenderer(String checkedToolTip, String uncheckedToolTip)
  {
    // The provider receives the unchecked text first and the checked text second.
    this(new CheckToolTipProvider(uncheckedToolTip, checkedToolTip));
  }

  public CheckBoxCellRenderer(ToolTipProvider2 toolTips)
  {
    checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    checkBox.setBorderPainted(true);
    tooltipSource = toolTips;
  }

  public final Component renderCell(JTable table, Object obj, boolean selected, boolean hasFocus, int row, int column, SortedValueSet validity)
  {
    // The header row is drawn as an unchecked box.
    if (obj == HeaderRowTableModel.HEADER_ROW) {
      obj = DisplayFlags.box(false);
    }
    // Values that are not Boolean go to the inherited striped renderer, so validity results are
    // not shown for them.
    if (!(obj instanceof Boolean)) {
      return super.getTableCellRendererComponent(table, obj, selected, hasFocus, row, column);
    }
    boolean checked = ((obj instanceof Boolean)) && (((Boolean)obj).booleanValue());

    checkBox.setSelected(checked);
    checkBox.setEnabled(table.isCellEditable(row, column));
    // The tooltip depends on the checked state, the row and whether the cell is editable. Blank
    // text becomes null, so no empty tooltip appears.
    String toolTipText = checked ? tooltipSource.getCheckedToolTip(row, table.isCellEditable(row, column)) : tooltipSource.getUncheckedToolTip(row, table.isCellEditable(row, column));
    checkBox.setToolTipText(StringUtils.blankToNull(toolTipText));
    if (selected) {
      checkBox.setBackground(table.getSelectionBackground());
      checkBox.setForeground(table.getSelectionForeground());
    } else {
      checkBox.setBackground(table.getBackground());
      checkBox.setForeground(table.getForeground());
    }
    // Only the focused cell gets the one-pixel PrimaryTwo line border; the border is cleared for
    // every other cell.
    if (hasFocus)
      checkBox.setBorder(selectedBorder);
    else {
      checkBox.setBorder(null);
    }
    checkBox.getAccessibleContext().setAccessibleDescription(new StringBuffer().append(Messages.CHECKBOX_ACCESSIBLE_PREFIX.format(new String[0])).append(" ").append(obj).toString());
    // A non-empty validity result overrides the colours and tooltip set above. The foreground
    // turns to the error colour, an unchecked box also gets a background tinted from the error
    // colour by 0.75, and the tooltip shows the results' display text.
    if ((validity != null) && (!validity.isEmpty())) {
      checkBox.setForeground(PortalLookAndFeel.errorColor);
      if (!checked)
        checkBox.setBackground(LabeledWidget.tint(PortalLookAndFeel.errorColor, 0.75D));
      checkBox.setToolTipText(StringUtils.blankToNull(validity.toDisplayString()));
    }

    return checkBox;
  }

  /**
   * Passes null validity, so no error marking is applied through this entry point.
   */
  public final Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column)
  {
    return renderCell(table, obj, isSelected, hasFocus, row, column, null);
  }
}
