/*
 * Feeds each found host entry to the connect panel's table model through addRowLater, and prints a
 * fixed message to standard output when the finder fails.
 */
package wmt.common.gui.views;

import wmt.common.app.HostEntry;
import wmt.common.app.RadioListener;

final class TerminalListListener implements RadioListener {
    private IpConnectPanel owner;

    TerminalListListener(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void onRadioFound(HostEntry entry) {
        owner.tableModel.addRowLater(entry);
    }

    public final void onFinderFailed() {
        System.out.println("DiscoveredTerminalTableModel.error");
    }
}
