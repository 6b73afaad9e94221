package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;
import unnamed.Scope;

import syviza.definition.ObjectDef;

/**
 * Starts a test for the selected end point: marks it running (when a running cell is given) and
 * binds the results table to the end point's MD index, MA index and identifier.
 */
final class StartTestAction implements OperandRunnable {

    private final ValueCell running;
    final TableBinding target;
    final Scope row;
    final ObjectDef mdTarget;
    final MutableTable rowValues;
    final CeOamTables.MaintEndPoint columns;
    final ObjectDef maTarget;
    final ObjectDef identifierTarget;

    StartTestAction(EthernetOamPanel owner, ValueCell running, TableBinding target, Scope scope, ObjectDef mdTarget,
        MutableTable rowValues, CeOamTables.MaintEndPoint columns, ObjectDef maTarget, ObjectDef identifierTarget) {
        this.running = running;
        this.target = target;
        this.row = scope;
        this.mdTarget = mdTarget;
        this.rowValues = rowValues;
        this.columns = columns;
        this.maTarget = maTarget;
        this.identifierTarget = identifierTarget;
    }

    public final void run() {
        if (running != null) {
            running.setValue(DisplayFlags.box(true));
        }
        new ConfigRefresher(this).refresh();
    }

    public final Stateful[] getOperands() {
        return running == null ? new Stateful[] { target } : new Stateful[] { running, target };
    }
}
