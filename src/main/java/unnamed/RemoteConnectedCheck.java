/*
 * Reports boxed true when at least one row in the cell's row list has an active direction and a
 * connected remote, and false otherwise, including for an empty list.
 */
package unnamed;

import java.util.List;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.Operation2;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;

final class RemoteConnectedCheck implements Operation2
{
    private ValueCell rows;
    private MultiCastCircuitModuleTable table;
    
    RemoteConnectedCheck(final ModuleTablePanel moduleTablePanel, final ValueCell rows, final MultiCastCircuitModuleTable table) {
        this.rows = rows;
        this.table = table;
    }
    
    public final Object operate() {
        // Returns at the first matching row; the column accessors come from the multicast table,
        // and the panel argument is not kept.
        for (final RowValues row : (List<RowValues>) this.rows.getValue()) {
            if (((ConnectionDirection) row.getValue2(this.table.direction())).isActive()
                    && ((ConnectionInfo) row.getValue2(this.table.remote())).isConnected()) {
                return DisplayFlags.box(true);
            }
        }
        return DisplayFlags.box(false);
    }
}
