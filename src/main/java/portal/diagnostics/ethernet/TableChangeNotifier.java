package portal.diagnostics.ethernet;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import unnamed.ValueSink;

/**
 * Tells each listener it is given that the whole MAC table model has changed.
 */
final class TableChangeNotifier implements ValueSink {
    private MacTableModel tableModel;

    TableChangeNotifier(final MacTableModel model) {
        this.tableModel = model;
    }

    /**
     * The object must be a TableModelListener. The one-argument TableModelEvent marks all rows of
     * the model as changed.
     */
    public final void accept(final Object o) {
        final TableModelListener listener = (TableModelListener) o;
        listener
                .tableChanged(new TableModelEvent(this.tableModel));
    }
}
