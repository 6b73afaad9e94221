/*
 * Runs the first half of a queue-config apply. run raises the shared done flag that
 * ApplyResultAction checks, then applies the held QueueConfig to the owner's rowSource.
 * getOperands reports that rowSource as the one state the task operates on.
 */
package portal.config.ethernet.erps;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

final class FlaggingTask implements OperandRunnable {
    private boolean[] done;
    private QueueConfig listener;
    private EthernetConfigPanel owner;

    FlaggingTask(EthernetConfigPanel ethernetConfigPanel, boolean[] zArr, QueueConfig queueConfig) {
        this.owner = ethernetConfigPanel;
        this.done = zArr;
        this.listener = queueConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.done[0] = true;
        this.listener.applyTo(this.owner.rowSource);
    }

    @Override // portal.publishers.OperandRunnable
    public final Stateful[] getOperands() {
        return new Stateful[]{this.owner.rowSource};
    }
}
