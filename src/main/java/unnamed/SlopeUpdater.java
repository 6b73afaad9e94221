/*
 * Refresh hook that turns successive pairs of settled values into a scaled slope and records it in
 * the series' history under a fixed key.
 */
package unnamed;

final class SlopeUpdater implements Refreshable2 {
    private Object value;
    private PairedSeries state;

    SlopeUpdater(PairedSeries series, Object val) {
        state = series;
        value = val;
    }

    public final void refresh() {
        if (!state.second.isSettled() || !state.first.isSettled()) {
            return;
        }

        Decimal field = (Decimal) state.first.getValue();
        Decimal field1 = (Decimal) state.second.getValue();
        // An unchanged first value is skipped, which also keeps the divisor below from being zero.
        if (field.equals(state.sum)) {
            return;
        }

        // When the stored second value is NaN, a falling first value is ignored and the stored
        // pair is kept.
        if (state.sum != null && (new Decimal(Double.NaN)).equals
                (state.difference) && field.compareTo(state.sum) < 0
                ) {
            return;
        }

        // A slope needs a stored pair; for example, a stored 2 and 10 with new values 4 and 16
        // give (16 - 10) / (4 - 2) * 1000 = 3000.
        if (state.difference != null && state.sum != null) {
            if (state.pending == null) {
                state.pending = field;
            }
            // rate of change between the two samples, scaled by 1000
            Decimal delta = field1.subtract(state.difference).divide(field.subtract(state.sum)).multiply(new Decimal(
                    1000D));
            BoundedHistory history = state.source;
            Object val = value;
            field.subtract(state.pending);
            history.record(val, delta);
            state.firstListeners.notifyListeners();
        }
        // The first settled pair is only stored, since no slope can be computed from it yet.
        state.sum = field;
        state.difference = field1;
    }
}
