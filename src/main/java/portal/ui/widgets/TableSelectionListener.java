/*
 * On every list selection change, including adjusting events, publishes the owner's selection
 * through SelectableTableWidget.publishSelection.
 */
package portal.ui.widgets;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TableSelectionListener implements ListSelectionListener {
    private SelectableTableWidget owner;

    TableSelectionListener(SelectableTableWidget widget) {
        this.owner = widget;
    }

    public final void valueChanged(ListSelectionEvent event) {
        SelectableTableWidget.publishSelection(this.owner);
    }
}
