/*
 * Keeps a table widget's selection inside a published list. operate returns the current selection
 * if the list holds it, otherwise the list's first item, otherwise null. inverse writes a value
 * back to the selection cell.
 */
package portal.ui.widgets;

import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Responsible for maintaining the selected value for this widget.
 */
final class SelectionOperation implements Operation {
    private ValueCell publisher;
    private TableWidget owner;

    SelectionOperation(TableWidget tableWidget, ValueCell publisher) {
        this.owner = tableWidget;
        this.publisher = publisher;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { owner.refreshTrigger, this.publisher };
    }

    public final void inverse(Object value) {
        this.owner.refreshTrigger.setValue(value);
    }

    public final Object operate() {
        // Example: list [a, b] with selection c yields a; an empty list yields null.
        if (((List) this.publisher.getValue()).contains(this.owner.refreshTrigger.getValue())) {
            return this.owner.refreshTrigger.getValue();
        }
        if (((List) this.publisher.getValue()).size() > 0) {
            return ((List) this.publisher.getValue()).get(0);
        }
        return null;
    }
}
