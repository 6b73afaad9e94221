/*
 * Cuts the selected rows out of the routing table: run first stores a copy of the first selected
 * row in the owner's selectedIndexes and then removes every selected row, so that IndexRemovalTask
 * can later write that copy back.
 */
package portal.config.networking;

import java.util.Collection;
import java.util.List;

import portal.publishers.NullableValue;
import portal.publishers.OperandRunnable;
import portal.publishers.RowUtils;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class RoutingListUpdater implements OperandRunnable {
    private NetworkConfigPanel owner;
    private final ValueCell values;

    private RoutingListUpdater(NetworkConfigPanel networkConfigPanel, byte b) {
        owner = networkConfigPanel;
        values = owner.table.getSelectedValues();
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{owner.routingTable, values, owner.selectedIndexes};
    }

    public final void run() {
        List list = (List) values.getValue();
        // An empty selection keeps the stored row as it was, and removeRows then receives an empty
        // collection.
        if (list.size() > 0) {
            owner.selectedIndexes.setValueOrClear(new NullableValue(RowValues.fromEditableRow(owner.routingTable, ((Integer) list.get(0)).intValue())));
        }
        // The copy has to be stored before the removal, because afterwards the first index no
        // longer points at the same row.
        RowUtils.removeRows(owner.routingTable, (Collection) values.getValue());
    }

    RoutingListUpdater(NetworkConfigPanel networkConfigPanel) {
        this(networkConfigPanel, (byte) 0);
    }
}
