/*
 * On an action, when the available list has a selection that TributarySelector.canRemove accepts,
 * refreshes the selector's selection and then clears any selection still left in the list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionClearListener implements ActionListener {
    private TributarySelector table;

    SelectionClearListener(TributarySelector table) {
        this.table = table;
    }

    public final void actionPerformed(ActionEvent e) {
        final Object[] removed;
        if (!table.availableList.isSelectionEmpty()
                && TributarySelector
                        .canRemove(table, removed = table.availableList
                                .getSelectedValues())) {
            TributarySelector.refreshSelection(table);
            // Clearing only runs when refreshSelection has left something selected.
            if (!table.availableList.isSelectionEmpty()) {
                table.availableList.getSelectionModel()
                        .clearSelection();
            }
        }

    }

}
