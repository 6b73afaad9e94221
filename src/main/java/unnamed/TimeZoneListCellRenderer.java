/*
 * List renderer that shows a time zone by its ID instead of its default string.
 */
package unnamed;

import java.awt.Component;
import java.util.TimeZone;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class TimeZoneListCellRenderer extends DefaultListCellRenderer
{
	public Component getListCellRendererComponent(
		javax.swing.JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		// Other values, including null, go to the default renderer unchanged.
		if(value instanceof TimeZone)
			value = ((TimeZone)value).getID();
		
		return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	}

	/**
	 * The panel argument is not stored.
	 */
	TimeZoneListCellRenderer(TimeZonePanel zonePanel) {
	}
}
