package portal.ui.widgets;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import unnamed.ValueSink;

/**
 * Tells a table model listener that every row of the model changed.
 */
final class TableModelNotifier implements ValueSink {
    private ValueTableModel model;

    TableModelNotifier(ValueTableModel model) {
        this.model = model;
    }

    public final void accept(Object arg) {
        ((TableModelListener)arg).tableChanged(new TableModelEvent(model));
    }
}
