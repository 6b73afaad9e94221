/*
 * Finishes a queue-config apply that FlaggingTask starts, using the one-element done array as a
 * flag the two share. Until run has set it, refresh does nothing. After that, refresh rebuilds a
 * QueueConfig from the owner's rowSource and passes it to the callback cell, the publisher and the
 * group charts.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;
import unnamed.TableCell;

final class ApplyResultAction implements Refreshable2 {
    private boolean[] done;
    private TableCell callback;
    private EthernetConfigPanel owner;

    ApplyResultAction(EthernetConfigPanel ethernetConfigPanel, boolean[] zArr, TableCell tableCell) {
        this.owner = ethernetConfigPanel;
        this.done = zArr;
        this.callback = tableCell;
    }

    @Override // unnamed.Refreshable2
    public final void refresh() {
        if (this.done[0]) {
            QueueConfig queueConfig = QueueConfig.factory.create(this.owner.rowSource);
            this.callback.setValue(queueConfig);
            this.owner.publisher.publish(queueConfig);
            EthernetConfigPanel.rebuildGroupCharts(this.owner, queueConfig);
        }
    }
}
