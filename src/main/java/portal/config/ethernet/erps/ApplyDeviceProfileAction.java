package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.ComponentVariant;

/**
 * Applies the profile chosen in the selector to the table, for the current variant.
 */
final class ApplyDeviceProfileAction implements OperandRunnable {
    private ValueCell variantSource;
    private Stateful table;
    private ConfigTableWidget owner;

    ApplyDeviceProfileAction(ConfigTableWidget widget, ValueCell variants, Stateful target) {
        owner = widget;
        variantSource = variants;
        table = target;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{variantSource, owner.selectionHandler, table};
    }

    public final void run() {
        ConfigTableWidget.applyHandler(owner, table, (String) owner.selectionHandler.getValue(), (ComponentVariant) variantSource.getValue());
    }
}
