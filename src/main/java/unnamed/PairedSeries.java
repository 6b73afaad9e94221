package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.NoopCallback;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

/**
 * Represents a <var>y</var><sub>i</sub> {@literal ~} <var>x</var>
 * paired value history used to perform regressions.
 * 
 */
public final class PairedSeries implements Subscribable {

    /** The regression history backing store.*/
    final BoundedHistory source;

    /** The independent (<var>x</var>) value cell.*/
    final ValueCell first;

    /** The dependent (<var>y</var><sub>i</sub>) value cell.*/
    final ValueCell second;

    /** The payload key for the regression backing store.*/
    private final Object key;

    /** Counter advanced each time the last subscriber leaves.*/
    Decimal sum;

    /** The value recorded under the key when the last subscriber leaves.*/
    Decimal difference;

    /** Cleared on reset. */
    Decimal pending;

    /** Subscriptions tied to the shared input source.*/
    CompositePublisher2 firstListeners = new CompositePublisher2();

    /** Subscriptions tied to the two value cells. */
    private CompositePublisher2 secondListeners = new CompositePublisher2();


    /** Create a new PairedSeries instance.
     * 
     * @param table the table containing the regression values
     * @param firstValue the independent value
     * @param secondBase the dependent value
     * @param slopeKey identifies the current line slope value
     * @param firstValueBase common tie source for input value listeners
     */
    public PairedSeries(final BoundedHistory table, 
            final ValueCell firstValue, 
            final ValueCell secondBase, 
            final Object slopeKey,
            final Subscribable firstValueBase) {

        this.key = slopeKey;
        this.source = table;
        // The slope key is registered with the history before any value is recorded under it.
        source.expect(slopeKey);
        this.first = firstValue;
        this.second = secondBase;
        // Both cells are tied with a no-op callback; subscribers only make them active.
        this.secondListeners.bind(new Subscribable[]{first, second},
                new NoopCallback());
        // Slope updates come from the shared input source through SlopeUpdater, not from the two
        // cells.
        firstListeners.setSource(firstValueBase, 
                new SlopeUpdater(this, slopeKey));
    }


    public final void subscribe(final Refreshable2 refreshable) {
        secondListeners.subscribe(refreshable);
        firstListeners.subscribe(refreshable);
    }

    public final void unsubscribe(final Refreshable2 refreshable) {
        secondListeners.unsubscribe(refreshable);
        firstListeners.unsubscribe(refreshable);
        // This runs only when the last subscriber has gone and data has been collected (sum is
        // non-null). A NaN slope then marks the series as stopped.
        if (!firstListeners.isReady() && sum != null) {
            sum = sum.add(new Decimal(1.0));
            difference = new Decimal(Double.NaN);
            /* record NaN as the slope value*/
            source.record(key, this.difference);
        }
    }

    public final boolean isReady() {
        return firstListeners.isReady();
    }

    /** Discards any accumulated data and notifies the listeners. */
    public final void reset() {
        // Nulling sum means the next unsubscribe records no NaN until data accumulates again.
        this.pending = null;
        this.sum = null;
        this.difference = null;
        source.clear();
        firstListeners.notifyChanged();
    }
}
