/*
 * Refresh action that connects the exchange monitor to the recipient named by its active source.
 */
package unnamed;

final class ConnectAction implements Refreshable2 {

    ConnectAction(ExchangeMonitor owner) {
        this.owner = owner;
    }

    public void refresh() {
        // An invalid source leaves everything unchanged; otherwise pendingB is detached before the
        // connection is made.
        if(!owner.activeSource.isValid()) {
            return;
        }
        else {
            String recipient = (String)owner.activeSource.getValue();
            owner.pendingB.detach();
            owner.connect(recipient);
            return;
        }
    }

    private ExchangeMonitor owner;
}
