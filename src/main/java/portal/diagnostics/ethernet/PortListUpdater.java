/*
 * On each refresh, replaces the items of the selection updater's grid model with the list held in
 * the cell.
 */
package portal.diagnostics.ethernet;

import java.util.List;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

final class PortListUpdater implements Refreshable2 {
    private ValueCell cell;
    private SelectionUpdater selectionUpdater;

    PortListUpdater( SelectionUpdater selectionUpdater, ValueCell cell ) {
        this.selectionUpdater = selectionUpdater;
        this.cell = cell;
    }

    public final void refresh() {
        // Clearing first means an unset cell leaves the grid empty rather than showing stale
        // items.
        selectionUpdater.gridModel.clearItems();
        if ( cell.isSet() ) {
            selectionUpdater.gridModel.addItems( (List) cell.getValue() );
        }
    }

}
