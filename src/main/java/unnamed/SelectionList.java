package unnamed;

import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;
import portal.publishers.Table;

/**
 * Data series over selected table rows whose state is rebuilt when the table or the change marker
 * publishes.
 */
public final class SelectionList implements DataSeries {
    final CompositePublisher2 state;
    private final CompositePublisher2 changes;

    public final void enableSelection() {
        Outcome outcome = (Outcome) state.peekValue();
        state.setValueOrClear(new Outcome(true, null, outcome.items, outcome.status));
        // A fresh object always differs from the previous one, so every call forces a
        // recalculation.
        changes.setValueOrClear(new Object());
    }

    public final void disableSelection() {
        Outcome outcome = (Outcome) state.peekValue();
        state.setValueOrClear(new Outcome(false, null, outcome.items, outcome.status));
        changes.setValueOrClear(new Object());
    }

    public final void clearRange() {
        Outcome outcome = (Outcome) state.peekValue();
        // Drops the items and resets the row range while keeping the success flag.
        state.setValueOrClear(new Outcome(outcome.success, null, null, outcome.status.reset()));
        changes.setValueOrClear(new Object());
    }

    public SelectionList(Table table, Checkable column, RowListBuilder builder, int i) {
        changes = new CompositePublisher2();
        // Starts with selection disabled and a row range made with 900.
        state = new CompositePublisher2(new Outcome(false, null, null, new EntryList(900)));
        state.bind(new Subscribable[]{
                table, changes
        }, new TableSelectionUpdater(this, table, column, builder));
    }

    public final void subscribe(Refreshable2 refreshable) {
        state.subscribe(refreshable);
    }

    public final void unsubscribe(Refreshable2 refreshable) {
        state.unsubscribe(refreshable);
    }

    public final boolean isReady() {
        return state.isReady();
    }

    public final Object getValue(int i) {
        EntryList range;
        // Index is absolute; it is shifted by the range offset before the lookup.
        return (range = ((Outcome) state.peekValue()).status).get(i - range.getOffset());
    }

    /**
     * Start is the offset plus the loaded count, and end is the offset alone.
     */
    public final int getStart() {
        EntryList range;
        return (range = ((Outcome) state.peekValue()).status).getOffset() + range.count();
    }

    public final int getEnd() {
        return ((Outcome) state.peekValue()).status.getOffset();
    }

    public final int getSize() {
        return ((Outcome) state.peekValue()).status.getTotal();
    }
}
