/*
 * On every table selection change, scrolls the selected row into view and copies its host into the
 * connect panel's address field.
 */
package wmt.common.gui.views;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import wmt.common.app.HostEntry;

final class TerminalSelectionListener implements ListSelectionListener {
    private IpConnectPanel owner;

    TerminalSelectionListener(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        int selectedRow;

        // A row of -1 means nothing is selected, and the event is then ignored.
        if ((selectedRow = owner.addressTable.getSelectedRow()) >= 0) {
            owner.addressTable.scrollRectToVisible(owner.addressTable.getCellRect(selectedRow, 0, true));

            HostEntry entry;
            // Column -1 is passed and the result cast to HostEntry, so the model must return the
            // whole row entry for that column.
            entry = (HostEntry)owner.tableModel.getValueAt(selectedRow, -1);
            owner.ipAddressField.setText(entry.getHost());
        }
    }
}
