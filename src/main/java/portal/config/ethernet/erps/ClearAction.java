package portal.config.ethernet.erps;

import portal.publishers.ValueCell;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

import unnamed.DisplayFlags;

/**
 * Clears the statistics by writing the clear field of the scope.
 */
final class ClearAction implements OperandRunnable {

    private final ValueCell clearField;

    ClearAction(EthernetOamPanel owner, ValueCell clearField) {
        this.clearField = clearField;
    }

    public final void run() {
        clearField.setValue(DisplayFlags.box(true));
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { clearField };
    }
}
