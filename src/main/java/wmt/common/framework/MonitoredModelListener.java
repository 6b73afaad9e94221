/*
 * Passes each AttributeEvent it receives straight on to the monitoring AbstractModel's
 * onMonitoredModelChange.
 */
package wmt.common.framework;

final class MonitoredModelListener implements ModelChangeListener {

    public final void modelChanged(AttributeEvent ev) {
        monitor.onMonitoredModelChange(ev);
    }

    MonitoredModelListener(AbstractModel monitor) {
        this.monitor = monitor;
    }

    private AbstractModel monitor;
}
