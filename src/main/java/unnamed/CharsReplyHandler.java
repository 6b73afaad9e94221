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

    public final void accept(TableCell tablecellvalue)
    {
        RowValues rowvalues;
        // The key is read before the dialog opens, so the write targets the row as it was when the
        // edit began.
        ObjectIdentifier2 objectidentifier = (ObjectIdentifier2)_publisher.getValue(tablecellvalue.getRow(), RadioPublishedTable.KEY_COLUMN);
        if((rowvalues = PasswordDialog.showEditDialog(MainFrame.getMainFrame(), new RowValues(_publisher, tablecellvalue.getRow()))) != null)
        {
            // The password comes back as a char array; it is handed to the write task on the Swing
            // event thread.
            char ac[] = (char[])rowvalues.getValue2(SnmpUserPanel2.SECONDARY_ACTION_COLUMN);
            SwingUtilities.invokeLater(new WriteTaskRunnable(this, ac, objectidentifier, tablecellvalue));
        }
    }
}
