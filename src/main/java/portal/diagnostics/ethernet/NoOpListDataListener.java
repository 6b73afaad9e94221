package portal.diagnostics.ethernet;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Implements ListDataListener with all three callbacks empty, so list changes cause no action. The
 * model passed to the constructor is not stored.
 */
final class NoOpListDataListener implements ListDataListener {
    NoOpListDataListener(final MacTableModel model) {
    }

    public final void contentsChanged(final ListDataEvent event) {
    }

    public final void intervalAdded(final ListDataEvent event) {
    }

    public final void intervalRemoved(final ListDataEvent event) {
    }
}
