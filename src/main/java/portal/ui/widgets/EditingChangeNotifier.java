package portal.ui.widgets;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import unnamed.ValueSink;

/**
 * Tells one cell editor listener that editing was given up.
 */
final class EditingChangeNotifier implements ValueSink {
    private ChangeEvent event;

    EditingChangeNotifier(FormattedCellEditor editor, ChangeEvent event) {
        this.event = event;
    }

    public final void accept(Object listener) {
        ((CellEditorListener) listener).editingCanceled(this.event);
    }
}
