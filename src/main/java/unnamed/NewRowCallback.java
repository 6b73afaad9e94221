/*
 * Handles a new-entry request on a cell. It shows the new-entry dialog for the row and, if values
 * come back, queues a ValueSetter with the cell and the chosen ROLES_COLUMN level on the Swing
 * event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;
import portal.publishers.RowValues;
import portal.publishers.Table;

final class NewRowCallback implements Callback
{

    final Table source;

    NewRowCallback(SnmpUserPanel2 panel, Table table)
    {
        source = table;
    }

    public final void accept(TableCell cell)
    {
        RowValues entered;
        if((entered = PasswordDialog.showNewDialog(MainFrame.getMainFrame(), new RowValues(source, cell.getRow()))) != null)
        {
            // The level is read as an Integer, the type RowTable2 stores in ROLES_COLUMN.
            Integer level = (Integer)entered.getValue2(SnmpUserPanel2.ROLES_COLUMN);
            SwingUtilities.invokeLater(new ValueSetter(this, cell, level));
        }
    }
}
