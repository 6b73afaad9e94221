/*
 * Removes the rows selected in the owner panel's table from the owner's routing table. The
 * selection cell is fetched once in the constructor and read again on each run. The routing table
 * and that cell are reported as the operands the run depends on.
 */
package portal.config.networking;

import java.util.Collection;

import portal.publishers.OperandRunnable;
import portal.publishers.RowUtils;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class DataSourceRefresher implements OperandRunnable
{
    private final ValueCell dataSource;
    private NetworkConfigPanel owner;

    private DataSourceRefresher(final NetworkConfigPanel owner, final byte b) {
        this.owner = owner;
        this.dataSource = this.owner.table.getSelectedValues();
    }

    @Override
    public final void run() {
        // The selection cell's value is cast to a Collection, and all of its rows are handed to
        // RowUtils.removeRows in one call.
        RowUtils.removeRows(this.owner.routingTable, (Collection)this.dataSource.getValue());
    }

    @Override
    public final Stateful[] getOperands() {
        return new Stateful[] { this.owner.routingTable, this.dataSource };
    }

    DataSourceRefresher(final NetworkConfigPanel networkConfigPanel) {
        this(networkConfigPanel, (byte)0);
    }
}
