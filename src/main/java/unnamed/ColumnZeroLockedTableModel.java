/*
 * Default Swing table model that keeps column 0 read-only, so only the other columns can be
 * edited.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

final class ColumnZeroLockedTableModel
extends DefaultTableModel {
	ColumnZeroLockedTableModel( CircuitNamesPanel table, Vector rowData, Vector columnNames ) {
		super( rowData, columnNames );
	}
	 
	@Override
	public final boolean isCellEditable( int row, int column ) {
	   // For any column other than 0, the default editability rule still applies.
	   return (column != 0) && (super.isCellEditable( row, column ));
	}
}
