package portal.ui.widgets;

import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Keeps the selected value inside the list: the current selection if the list still holds it, else
 * the first entry, else null.
 */
final class RowSourceCell implements Operation {
    private ValueCell list;
    private SelectableTableWidget owner;

    RowSourceCell(SelectableTableWidget widget, ValueCell listCell) {
        this.owner = widget;
        this.list = listCell;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.owner.changeSignal, this.list};
    }

    /**
     * Undoing the operation writes the result back into the selection signal.
     */
    public final void inverse(Object returnValue) {
        this.owner.changeSignal.setValue(returnValue);
    }

    public final Object operate() {
        if (((List) this.list.getValue()).contains(this.owner.changeSignal.getValue())) {
            return this.owner.changeSignal.getValue();
        }
        if (((List) this.list.getValue()).size() > 0) {
            return ((List) this.list.getValue()).get(0);
        }
        return null;
    }
}
