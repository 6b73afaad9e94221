/*
 * Mouse listener for double clicks on the source table. When the clicked row's first cell holds a
 * NamedPair, it removes that row and inserts the value into the target table's model through the
 * owner's insertSorted.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

final class RowRemoveHandler extends MouseAdapter {
	
	RowRemoveHandler(TableSelectionDialog owner, JTable sourceTable, JTable targetTable) {
		this.owner = owner;
		this.sourceTable = sourceTable;
		this.targetTable = targetTable;
	}
	
	public final void mouseClicked(MouseEvent event) {
		int row;
		Object value;
		// rowAtPoint returns -1 when the click lands below the last row, and the >= 0 check
		// filters that case out.
		if (event.getClickCount() == 2 && (row = this.sourceTable.rowAtPoint(event.getPoint())) >= 0 && (value = this.sourceTable.getValueAt(row, 0)) instanceof NamedPair) {
			((DefaultTableModel)this.sourceTable.getModel()).removeRow(row);
			this.owner.insertSorted((DefaultTableModel)this.targetTable.getModel(), value);
		}
	}
	
	private TableSelectionDialog owner;
	private JTable sourceTable;
	private JTable targetTable;
}
