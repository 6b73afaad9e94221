/*
 * Renders table cells as labels with one fixed horizontal alignment, greying out every cell in a
 * row that is not editable.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class AlignedCellRenderer extends DefaultTableCellRenderer {
	private int alignment;
	
	AlignedCellRenderer(TableCellPanel widget, int alignment) {
		this.alignment = alignment;
	}
	
	public final Component getTableCellRendererComponent(JTable table, Object item, boolean isSelected, boolean hasFocus, int row, int column) {
		
		JLabel renderer = (JLabel)super.getTableCellRendererComponent(table, item, isSelected, hasFocus, row, column);
		
		renderer.setHorizontalAlignment(alignment);
		// Editability is checked at column 0 for every column, so a whole row is enabled or
		// disabled together.
		renderer.setEnabled(table.isCellEditable(row, 0));
		return renderer;
	}
}
