/*
 * Marks each table row true when its modulation is qpsk, qam16, qam64 or qam256 and false
 * otherwise, and sets the target cell to qam256; both the table and the cell are operands.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

final class SelectionUpdateTask implements OperandRunnable {
    private Table table;
    private ValueCell target;

    SelectionUpdateTask(ViewFactory factory, Table table, ValueCell cell) {
        this.table = table;
        target = cell;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { table, target };
    }

    public final void run() {
        // The set is rebuilt on every run; a null modulation is not contained and so gives false.
        final Set good = new HashSet(Arrays.asList(new ModulationType[] { ModulationType.qpsk,
            ModulationType.qam16, ModulationType.qam64, ModulationType.qam256 }));
        for (int i = 0; i < table.size2(); i++) {
            final ModulationType modulation = (ModulationType) table.getValue(i,
                    MibDefinitions.modulation);

            table.setValue(i, ContextRowPublisher.TRUE_COLUMN, DisplayFlags.box(good
                    .contains(modulation)));

            // This write sits inside the loop, so it repeats once per row and an empty table
            // leaves the target unchanged.
            target.setValue(ModulationType.qam256);
        }
    }
}
