package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;

/**
 * The loopback button: starts the loopback when it is not running and stops it when it is.
 */
final class StartLoopbackAction implements OperandRunnable {

    private final ValueCell running;

    StartLoopbackAction(EthernetOamPanel owner, ValueCell running) {
        this.running = running;
    }

    public final void run() {
        running.setValue(DisplayFlags.box(!Boolean.TRUE.equals(running.getValue())));
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { running };
    }
}
