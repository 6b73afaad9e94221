package portal.ui.widgets;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Stops editing when rows leave the edited table or the whole table changes, since the edited
 * row may then be gone.
 */
final class ModelChangeListener implements TableModelListener {
    private FormattedCellEditor owner;

    ModelChangeListener(FormattedCellEditor owner) {
        this.owner = owner;
    }

    public final void tableChanged(TableModelEvent event) {
        if (event.getType() == TableModelEvent.DELETE || event.getLastRow() == Integer.MAX_VALUE) {
            this.owner.stopCellEditing();
        }
    }
}
