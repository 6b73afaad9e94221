/*
 * Hierarchy listener that ends an in-progress cell edit when its table stops being shown, so the
 * pending value is handed to the cell editor instead of staying open on a hidden table.
 */
package unnamed;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.table.TableCellEditor;

final class EditStopOnHide implements HierarchyListener {
    
    private AutoSizeTable table;

    EditStopOnHide(final AutoSizeTable table) {
        this.table = table;
    }

    public final void hierarchyChanged(final HierarchyEvent e) {
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 
                && !this.table.isShowing() 
                && table.isEditing()) {
            int row = this.table.getEditingRow();
            int column = this.table.getEditingColumn();
            // Guards against the editing row or column being reported as -1 even though isEditing
            // returned true.
            if (row != -1 && column != -1) {
                TableCellEditor editor;
                (editor = this.table.getCellEditor(row, column)).stopCellEditing();
            }
        }
    }
}
