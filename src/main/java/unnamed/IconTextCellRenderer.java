/*
 * Renders an NcmLSSide cell as a combined icon built from its two side icons, with text centered
 * above it. The value must be an NcmLSSide. The text does not change with the cell's value.
 */
package unnamed;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class IconTextCellRenderer extends DefaultTableCellRenderer
{
	private IconCellTable owner;

	IconTextCellRenderer(IconCellTable aciRow)
	{
		super();
		owner = aciRow;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
	{
		// Get the label from super
		final Component comp = super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, col);
		final ImageIcon[] LSSides = IconCellTable.getSideIcons((syviza.definition.NcmLSSide)value);
		final CompositeIcon icon = new CompositeIcon(owner, LSSides[0], LSSides[1]);
		final ImageIcon side = icon.getCombinedIcon();
		setText(syviza.definition.NcmLSSide.east.getLabel() + "    " + syviza.definition.NcmLSSide.west);
		// Text at the top and centered horizontally puts it above the icon.
		setVerticalTextPosition(TOP);
		setHorizontalTextPosition(CENTER);
		setIcon(side);
		setHorizontalAlignment(CENTER);
		return comp;
	}
}
