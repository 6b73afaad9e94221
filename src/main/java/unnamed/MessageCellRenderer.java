/*
 * Renders message table cells. NamedPair entries are shown by name with their value as a tooltip,
 * and LabelledArray entries are drawn as grey, bold, centred label rows.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class MessageCellRenderer extends DefaultTableCellRenderer
{
	MessageCellRenderer()
	{
	}
	
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex)
	{
		// Other values are shown as given and get a null tooltip, which clears any tooltip left
		// from the previous cell painted by this shared renderer.
		Component comp = super.getTableCellRendererComponent(table, 
			value instanceof NamedPair ? ((NamedPair)value).getName() : value, isSelected, hasFocus, rowIndex, vColIndex);
		
		if (comp instanceof JComponent)
		{
			JComponent jcomp = (JComponent)comp;
			
			jcomp.setToolTipText(value instanceof NamedPair ? 
				((NamedPair)value).getValue() : null);
		}
		
		if (value instanceof LabelledArray)
		{
			setText(((LabelledArray)value).getLabel());
			setBackground(Color.LIGHT_GRAY);
			setFont(PortalLookAndFeel.getBoldMediumFont());
			setHorizontalAlignment(SwingConstants.CENTER);
		}
		else
		{
			// Colour, font and alignment are reset for every other cell, since the shared renderer
			// would otherwise keep the grey, bold, centred look of an earlier LabelledArray cell.
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			setFont(table.getFont());
			setHorizontalAlignment(SwingConstants.LEFT);
		}
		
		return comp;
	}
}
