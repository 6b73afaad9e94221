package portal.ui.widgets;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Stops editing once the edited row has left the table. The editor writes each value it parses
 * into the table, so the table changes while the user types; those changes leave the edit open.
 */
final class ModelChangeListener implements TableModelListener {
    private FormattedCellEditor owner;

    ModelChangeListener(FormattedCellEditor owner) {
        this.owner = owner;
    }

    public final void tableChanged(TableModelEvent event) {
        if (this.owner.row >= ((javax.swing.table.TableModel) event.getSource()).getRowCount()) {
            this.owner.stopCellEditing();
        }
    }
}
