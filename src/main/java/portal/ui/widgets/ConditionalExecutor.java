/*
 * Runs the wrapped action on each refresh, but only while the given cell is settled; otherwise the
 * refresh does nothing.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

final class ConditionalExecutor implements Refreshable2 {
    private ValueCell condition;
    private Refreshable2 action;

    ConditionalExecutor(NumberFieldCodec codec, ValueCell valueCell, Refreshable2 action) {
        this.condition = valueCell;
        this.action = action;
    }

    public final void refresh() {
        if (this.condition.isSettled()) {
            this.action.refresh();
        }
    }
}
