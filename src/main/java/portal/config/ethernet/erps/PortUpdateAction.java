package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.ComponentVariant;

/**
 * Removes the saved set of the selected name for the current variant (the bottom button, enabled
 * only for a saved set, not for the table's own name or a built-in preset).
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
        // the removal.
        return new Stateful[]{valueSource, owner.selectionHandler};
    }

    public final void run() {
        owner.tableModel.remove2((ComponentVariant) valueSource.value(), (String) owner.selectionHandler.value());
    }
}
