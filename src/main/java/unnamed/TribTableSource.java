/*
 * Runnable operation whose run executes an ActionQueue of three tasks in order: loading the DAC
 * plugin config, reading the BasicTribTable columns and reading all trib scalars. The queue also
 * supplies the operands.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

public final class TribTableSource
        implements OperandRunnable {
    private ActionQueue table;

    public TribTableSource(Scope scope) {
        // All tasks are built on the root scope, not on the scope passed in.
        Scope inner = scope.root();
        table = new ActionQueue();
        table.addTask(DacPluginConfLoader.loadDacPluginConf(inner, true));
        table.addTask(inner.columns(Tables.BasicTribTable.class));

        table.addTask(inner.scalarAll(MibDefinitions.TRIB_SCALARS));
    }

    public final void run() {
        table.run();
    }

    public final Stateful[] getOperands() {
        return table.getOperands();
    }
}
