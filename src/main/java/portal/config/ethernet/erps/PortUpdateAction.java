package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.ComponentVariant;

/**
 * Saves the selected name for the current variant whenever either operand changes.
 */
final class PortUpdateAction implements OperandRunnable {
    private ValueCell valueSource;
    private ConfigTableWidget owner;

    PortUpdateAction(ConfigTableWidget widget, ValueCell values) {
        owner = widget;
        valueSource = values;
    }

    public final Stateful[] getOperands() {
        // Both the value source and the selection handler are listed so a change to either reruns
        // the save.
        return new Stateful[]{valueSource, owner.selectionHandler};
    }

    public final void run() {
        owner.tableModel.save((ComponentVariant) valueSource.value(), (String) owner.selectionHandler.value());
    }
}
