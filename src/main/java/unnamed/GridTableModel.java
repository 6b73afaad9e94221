/*
 * Swing TableModel under its own name; it adds no methods.
 */
package unnamed;

import javax.swing.table.TableModel;

public interface GridTableModel 
	extends TableModel
{
}
