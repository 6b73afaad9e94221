/*
 * Table renderer that shows each enum cell as its display text together with its icon.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class DeviceTableCellRenderer extends DefaultTableCellRenderer
{
	@Override
	public Component getTableCellRendererComponent(
		JTable component, 
		Object item, 
		boolean isSelected, 
		boolean isFocused, 
		int row, 
		int column)
	{
		// Each cell value must be an EnumBase. Any other non-null value throws ClassCastException,
		// and a null value fails on the next call.
		EnumBase fps = (EnumBase)item;
		
		// Implicity superclass provides default text representation for object.
		JLabel component2 = (JLabel)super.getTableCellRendererComponent(
			component,
			fps.getDisplayText(),
			isSelected,
			isFocused,
			row,
			column);
	
		// Set on every call because the default renderer reuses one label, so otherwise the icon
		// of an earlier cell would remain.
		component2.setIcon(fps.getIcon());
		
		return component2;
	}

	DeviceTableCellRenderer(SizedColumn owner)
	{
	}
}
