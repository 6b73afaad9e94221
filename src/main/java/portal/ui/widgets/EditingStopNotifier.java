package portal.ui.widgets;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import unnamed.ValueSink;

/**
 * Tells one cell editor listener that editing stopped.
 */
final class EditingStopNotifier implements ValueSink {
    private ChangeEvent event;

    EditingStopNotifier(FormattedCellEditor editor, ChangeEvent event) {
        this.event = event;
    }

    public final void accept(Object listener) {
        ((CellEditorListener) listener).editingStopped(this.event);
    }
}
