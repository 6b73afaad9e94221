/*
 * Handles an edit request on a user table cell. Once the owner's user publisher has settled, it
 * opens the edit dialog for the clicked row. If the dialog returns values, it queues an UpdateTask
 * on the Swing event thread carrying the cell and the edited key.
 */
package unnamed;

import javax.swing.SwingUtilities;
import portal.publishers.ColumnRow;
import portal.publishers.RowValues;
import portal.publishers.Table;

final class ChangeHandler2 implements Callback {

    final Table publisher;
    private UserDialogMode handler;
    final ColumnRow keyColumn, valueColumn;
    private SnmpUserPanel2 owner;
    
    ChangeHandler2(SnmpUserPanel2 panel, Table table, UserDialogMode record, ColumnRow key, ColumnRow value) {
        owner = panel;
        publisher = table;
        handler = record;
        keyColumn = key;
        valueColumn = value;
    }

    public final void accept(TableCell value) {
        RowValues edited;
        // Nothing happens until the user publisher is settled, because the dialog needs that
        // publisher's current value as a ByteArrayKey.
        if(!this.owner.userPublisher.isSettled())
            return;
        // A null result from the dialog queues no update.
        if ((edited = SnmpUserDialog.showEditUserDialog(MainFrame.getMainFrame(), new RowValues(publisher, value.getRow()), handler, keyColumn, ((ByteArrayKey)this.owner.userPublisher.getValue()).getBytes())) != null) {
            ByteArrayKey key = (ByteArrayKey)edited.getValue2(keyColumn);
            SwingUtilities.invokeLater(new UpdateTask(this, value, key));
        }
    }
}
