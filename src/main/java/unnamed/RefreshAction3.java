/*
 * Refresh action that forwards to the exchange monitor's own refresh.
 */
package unnamed;

final class RefreshAction3 implements Refreshable2 {
    private ExchangeMonitor owner;

    RefreshAction3(ExchangeMonitor owner) {
        this.owner = owner;
    }

    public void refresh() {
        owner.refresh();
    }
}
