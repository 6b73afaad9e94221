/*
 * Renders every column of a table row from one SessionEntry value and picks the text by column
 * index. The background is solid blue for the current session and otherwise fades from blue toward
 * white as the session ages.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class StatusCellRenderer3 extends DefaultTableCellRenderer
{
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Each cell's value must be a SessionEntry or this cast throws. Columns outside 0 to 6
		// keep the text set by the superclass.
		SessionEntry session = (SessionEntry)value;
		switch(column)
		{
			default:
			break;

			case 0:
			setText((new StringBuffer()).append("").append(session.getId()).toString());
			break;

			case 1:
			setText(session.getName().toString());
			break;

			case 2:
			setText(session.getType().toString());
			break;

			case 3:
			setText(String.valueOf(session.getCount()));
			break;

			case 4:
			setText(session.getState().toString());
			break;

			case 5:
			setText(session.getTime().toString());
			break;

			case 6:
			setText(Arrays.asList(session.getValues()).toString());
			break;
		}
		if(session.isCurrent())
			setBackground(new Color(34, 136, 255));
		else
		{
			// Fades the blue toward white as the age grows
			float f = (float)session.getAge() / 1000F;
			// For age 500, f is 0.5, which gives red 144 and green 195. From age 1000 on, both
			// channels reach 255.
			setBackground(new Color(blendChannel(34, f), blendChannel(136, f), 255));
		}
		return this;
	}

	private static int blendChannel(int base, float t)
	{
		return (int)Math.min(255F, t * (255 - base) + (float)base);
	}
}
