/*
 * Draws loopback type choices in a list by letting the default renderer do the work first, then
 * giving a ModeOption2 value its own icon. The single delegate component is reused and returned
 * for every cell.
 */
package portal.diagnostics.auxiliary;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import unnamed.ModeOption2;

final class AuxIconCellRenderer
implements ListCellRenderer
{
	private DefaultListCellRenderer delegate;
	
	AuxIconCellRenderer(AuxDiagnosticsPanel instance) {
		this.delegate = new DefaultListCellRenderer();
	}
	
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// The default renderer resets the icon here, so an icon set for one cell does not carry
		// over to the next.
		this.delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		
		if (value instanceof ModeOption2) {
			this.delegate.setIcon(((ModeOption2) value).getIcon());
		}
		
		return this.delegate;
	}
}
