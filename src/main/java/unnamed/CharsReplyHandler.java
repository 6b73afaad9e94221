/*
 * Handles a password edit on a table cell. It reads the row's key, shows the password dialog for
 * that row and, if values come back, queues a WriteTaskRunnable with the new characters, the key
 * and the cell on the Swing event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.Table;

final class CharsReplyHandler implements Callback
{

    final Table _publisher;
    final SnmpUserPanel2 _owner;

    CharsReplyHandler(SnmpUserPanel2 snmpuserpanel, Table table)
    {
        _owner = snmpuserpanel;
        _publisher = table;
    }

    public final void accept(TableCell cell)
    {
        RowValues edited;
        // The key is read from the table before the dialog opens, so the task gets the key the row
        // had when it was clicked.
        ObjectIdentifier2 key = (ObjectIdentifier2)_publisher.getValue(cell.getRow(), RadioPublishedTable.KEY_COLUMN);
        if((edited = PasswordDialog.showEditDialog(MainFrame.getMainFrame(), new RowValues(_publisher, cell.getRow()))) != null)
        {
            // SECONDARY_ACTION_COLUMN carries the entered password as a char array.
            char password[] = (char[])edited.getValue2(SnmpUserPanel2.SECONDARY_ACTION_COLUMN);
            SwingUtilities.invokeLater(new WriteTaskRunnable(this, password, key, cell));
        }
    }
}
