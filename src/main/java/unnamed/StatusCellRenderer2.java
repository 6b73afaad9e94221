package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import portal.publishers.ValueCell;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renders the cells of a status table. A {@link ColumnSpec2} cell is drawn left
 * aligned, in the error color when its row is hidden and a settled value cell of
 * that row holds a non-zero {@link CountValue}. Any other cell is drawn centered
 * on light gray.
 */

final class StatusCellRenderer2 extends DefaultTableCellRenderer
{
  /**
   * The model is asked for the row's spec and cells, so the renderer must be installed on a table
   * showing this model.
   */
  private final ParentModel model;

  public StatusCellRenderer2(ParentModel statusModel)
  {
    model = statusModel;
  }

  public final Component getTableCellRendererComponent(final JTable table,
                                                              final Object value, 
                                                              final boolean isSelected, 
                                                              final boolean hasFocus, 
                                                              final int row, 
                                                              final int column)
  {
    JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    if (value instanceof ColumnSpec2)
    {
      // show the unit as tooltip
      label.setToolTipText( HexCodec.toText(((ColumnSpec2) value).getUnit()) );

      // make sure we're not selected before we modify it, so the
      // cell does not change colors when clicked.
      if (!isSelected)
      {
        label.setBackground(ProtectionTablePanel.rowBackground(Color.WHITE, row));
      }
      boolean statusFound = false;

      // The spec is taken from the model by row, not from the rendered value, so it is the row
      // that decides the color.
      ColumnSpec2 columnSpec2 = model.getRowSpec(row);

      if (columnSpec2.isHidden() == true)
      {
	      // Only hidden rows are scanned; the first settled non-zero CountValue ends the loop.
	      for (int i=0; i<table.getModel().getColumnCount(); ++i)
	      {

		Object cellValue = table.getModel().getValueAt(row, i);

		if (cellValue instanceof ValueCell)
		{
		  ValueCell cell = (ValueCell) cellValue;
		  // An unsettled cell counts as having no value, so it never turns the row to the error
		  // color.
		  Object value2 = cell.isSettled() ? cell.getPublishedValue() : null;
		  if (value2 instanceof Decimal)
		  {
		    if (((Decimal) value2).compareTo(new Decimal(0.0)) != 0)
		    {
		      statusFound = true;
		      break;
		    }
		  }
		}
	      }
	  }
      label.setForeground( (statusFound == true) ? PortalLookAndFeel.getColor("Error") : table.getForeground());
      label.setHorizontalAlignment(JLabel.LEFT);
    }
    else
    {
      // Revert fore/back ground to defaults
      label.setForeground(table.getForeground());
      label.setToolTipText(null);
      // The background is always set on this branch because the renderer component is reused for
      // every cell.
      label.setBackground(Color.LIGHT_GRAY);
      label.setHorizontalAlignment(JLabel.CENTER);
      
      // The bold font is set here but never reset on the other branch, so a reused label may keep
      // it.
      label.setFont(PortalLookAndFeel.getBoldMediumFont());
    }

    return label;
  }
}
