/*
 * Action listener that moves rows from its source table to its target table through the owner's
 * transferRows. The direction depends only on the order in which the tables are passed in.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

final class TransferAction implements ActionListener {
	
	TransferAction(TableSelectionDialog owner, JTable sourceTable, JTable targetTable) {
		this.owner = owner;
		this.sourceTable = sourceTable;
		this.targetTable = targetTable;
	}
	
	public final void actionPerformed(ActionEvent event) {
		this.owner.transferRows(this.sourceTable, this.targetTable);
	}
	
	private TableSelectionDialog owner;
	private JTable sourceTable;
	private JTable targetTable;
}
