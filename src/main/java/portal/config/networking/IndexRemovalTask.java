/*
 * Writes the row held in the owner's selectedIndexes into the routing table at every index
 * selected in the grid; that row is the copy stored earlier by RoutingListUpdater or
 * NetworkConfigPanel.updateSelection.
 */
package portal.config.networking;

import java.util.List;

import portal.publishers.NullableValue;
import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class IndexRemovalTask implements OperandRunnable {
    private final ValueCell values;
    private NetworkConfigPanel owner;

    private IndexRemovalTask(NetworkConfigPanel networkConfigPanel, byte b) {
        owner = networkConfigPanel;
        // The selection cell is captured once, and run reads its value only when it executes, so
        // the indexes used are those selected at that moment.
        values = owner.table.getSelectedValues();
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{owner.routingTable, values, owner.selectedIndexes};
    }

    public final void run() {
        RowValues rowValues = (RowValues) ((NullableValue) owner.selectedIndexes.getValue()).get();
        // If no row has been stored yet, run leaves the table unchanged.
        if (rowValues != null) {
            for (Integer intValue : (List<Integer>) values.getValue()) {
                rowValues.loadRow(owner.routingTable, intValue.intValue());
            }
        }
    }

    IndexRemovalTask(NetworkConfigPanel networkConfigPanel) {
        this(networkConfigPanel, (byte) 0);
    }
}
