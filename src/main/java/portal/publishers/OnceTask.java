package portal.publishers;

import unnamed.Refreshable2;

/**
 * Tells the table's listeners that its rows changed; the transaction manager wraps it, so it runs
 * once for all the changes of one transaction.
 */
final class OnceTask implements Refreshable2 {
    private RadioPublishedTable owner;

    OnceTask(RadioPublishedTable owner) {
        this.owner = owner;
    }

    public final void refresh() {
        owner.view.refresh();
    }
}
