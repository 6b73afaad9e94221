package portal.publishers;

import unnamed.ItemRun;
import unnamed.ContextProvider;
import unnamed.DatabaseHandle;
import unnamed.ObjectIdentifier2;
import unnamed.Refreshable2;
import unnamed.SortedMultiMap;
import unnamed.ValueKey2;
import syviza.definition.ObjectDef;

/**
 * Write-only table view: it holds no rows or columns, and each write is sent as a request through
 * the connector.
 */
public final class DeferredTableView implements ColumnPredicate
{
    private final DatabaseHandle database;
    private final ContextProvider connector;
    /**
     * Subscribers are all stored under key 0, so their order comes only from the map.
     */
    final SortedMultiMap pending;

    public DeferredTableView(final DatabaseHandle database, final ContextProvider GprsConnector) {
        this.pending = new SortedMultiMap();
        this.database = database;
        this.connector = GprsConnector;
    }

    @Override
    public final boolean isSettled() {
        // Always settled and never pending, since no state is held here.
        return true;
    }

    @Override
    public final boolean isPending() {
        return false;
    }

    @Override
    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }

    @Override
    public final void subscribe(final Refreshable2 r) {
        this.pending.put(0, r);
    }

    @Override
    public final void unsubscribe(final Refreshable2 r) {
        this.pending.removeValue(r);
    }

    @Override
    public final boolean isReady() {
        // Ready only while at least one subscriber is registered.
        return this.pending.size() != 0;
    }

    @Override
    public final Checkable[] getColumns() {
        // No columns and no cell values can be read back from this view.
        return null;
    }

    @Override
    public final Object getValue(final int row, final Checkable column) {
        return null;
    }

    @Override
    public final boolean setValue(final int row, final Checkable column, final Object value) {
        // Write with no-op callbacks; always returns true whether or not the request succeeds.
        return this.test(row, column, value, new NoopCallback(), new NoopCallback());
    }

    @Override
    public final boolean test(final int row, final Checkable column, final Object value, final Refreshable2 success, final Refreshable2 failure) {
        final ItemRun request;
        (request = this.connector.handleRequest(new PairedListener(this, success, failure))).logEntry(ValueKey2.createVerified(this.database.getScope(), (ObjectDef)column, new ObjectIdentifier2(row + 1)), value, new ModelResetListener(this));
        // The request is sent first and then executed; success or failure is reported later
        // through the paired listener.
        request.start();
        return true;
    }

    @Override
    public final int size2() {
        // Size is the subscriber count, not a row count.
        return this.pending.size();
    }
}
