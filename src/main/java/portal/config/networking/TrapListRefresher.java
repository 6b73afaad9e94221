/*
 * Hands the current selection of the owner panel's table, as a List, to
 * NetworkConfigPanel.updateSelection. The selection cell is fetched once in the constructor. The
 * routing table, that cell and the owner's selectedIndexes are reported as operands.
 */
package portal.config.networking;

import java.util.List;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class TrapListRefresher implements OperandRunnable
{
    private final ValueCell dataSource;
    private NetworkConfigPanel owner;

    private TrapListRefresher(final NetworkConfigPanel owner, final byte b) {
        this.owner = owner;
        this.dataSource = this.owner.table.getSelectedValues();
    }

    @Override
    public final void run() {
        NetworkConfigPanel.updateSelection(this.owner, (List)this.dataSource.getValue());
    }

    @Override
    public final Stateful[] getOperands() {
        return new Stateful[] { this.owner.routingTable, this.dataSource, this.owner.selectedIndexes };
    }

    TrapListRefresher(final NetworkConfigPanel networkConfigPanel) {
        this(networkConfigPanel, (byte)0);
    }
}
